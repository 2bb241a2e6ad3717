// Creates items through GameItem and prints how the game describes them.
// Build first, then: java -cp target/classes examples/ItemExample.java
public class ItemExample {
    public static void main(String[] args) {
        GameItem sword = GameItem.create((short) 0, (short) 0);
        print("Weapon", sword);
        sword.applyUpgrade(1);
        print("Weapon after applyUpgrade(1)", sword);
        print("Chest", GameItem.create((short) 1, (short) 2));
        print("Other prop", GameItem.create((short) 1, (short) 3));
    }

    static void print(String title, GameItem item) {
        System.out.println("== " + title);
        System.out.println(item.describe(false));
        System.out.println(item.describe(true));
    }
}
