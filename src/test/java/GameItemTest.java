/*
 * Tests GameItem against the GameData tables: how items are built from a type and an index, which
 * table columns each getter reads, how chest contents are listed, the text from describe, and the
 * random rolls of applyUpgrade. Every test builds new items through the item helper, so no test
 * depends on another's upgrades; the assertions on the GameData rows check that upgrades leave
 * those shared tables unchanged.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class GameItemTest {
    /**
     * Narrows the int arguments to the short parameters GameItem.create takes, so tests can pass
     * plain literals.
     */
    private static GameItem item(int type, int index) {
        return GameItem.create((short) type, (short) index);
    }

    /**
     * Lists the three texts in the column order of the GameData text tables, so a whole row can be
     * compared with one assertArrayEquals.
     */
    private static String[] texts(GameItem item) {
        return new String[] { item.getName(), item.getDescription(), item.getDetail() };
    }

    @Test
    public void createsItemsOfEachType() {
        GameItem sword = item(0, 0), scroll = item(1, 3), hide = item(2, 1);
        assertEquals(0, sword.getType());
        assertEquals(3, scroll.getIndex());
        // The encoded id is type times 4096 plus index: prop 3 gives 4096 + 3 = 4099 and material
        // 1 gives 8192 + 1 = 8193.
        assertEquals(0, sword.getEncodedId());
        assertEquals(4096 + 3, scroll.getEncodedId());
        assertEquals(8192 + 1, hide.getEncodedId());
        assertArrayEquals(GameData.equipmentStats[0], sword.baseStats);
        // Equipment gets its own copy of its stats row, which lets applyUpgrade scale it without
        // touching the table.
        assertNotSame(GameData.equipmentStats[0], sword.baseStats);
        assertArrayEquals(GameData.propStats[3], scroll.baseStats);
    }

    @Test
    public void upgradeChangesOnlyTheItemsOwnStats() {
        short[] before = GameData.equipmentStats[0].clone();
        item(0, 0).applyUpgrade(0);
        assertArrayEquals(before, GameData.equipmentStats[0]);
        // A fresh item still matches the saved row, so the upgrade changed neither the table nor
        // items made later.
        assertArrayEquals(before, item(0, 0).baseStats);
    }

    @Test
    public void readsTexts() {
        assertArrayEquals(GameData.equipmentTexts[1], texts(item(0, 1)));
        assertArrayEquals(GameData.propTexts[2], texts(item(1, 2)));
        assertArrayEquals(GameData.materialTexts[1], texts(item(2, 1)));
        // Type 3 has no table, so every text falls back to the same default strings.
        assertArrayEquals(new String[] { "Vô danh", "Không có mô tả", "Không có mô tả" }, texts(item(3, 0)));
    }

    @Test
    public void readsDataFromEachTablesColumns() {
        GameItem sword = item(0, 0), scroll = item(1, 3), hide = item(2, 1);
        short[] e = GameData.equipmentInfo[0], p = GameData.propInfo[3], m = GameData.materialInfo[1];
        // Equipment has no secondary column, hence -1, and getStat reads the info row: getStat(2)
        // equals column 2, the required level.
        assertArrayEquals(new short[] { e[0], e[1], -1, e[3], e[2] },
                new short[] { sword.getBaseValue(), sword.getPrimary(), sword.getSecondary(), sword.getCategory(), sword.getStat(2) });
        assertArrayEquals(new short[] { p[0], p[1], p[6], p[3], p[6] },
                new short[] { scroll.getBaseValue(), scroll.getPrimary(), scroll.getSecondary(), scroll.getCategory(), scroll.getStat(6) });
        assertArrayEquals(new short[] { m[0], m[6], m[7], m[1], m[7] },
                new short[] { hide.getBaseValue(), hide.getPrimary(), hide.getSecondary(), hide.getCategory(), hide.getStat(7) });
        // Only equipment returns its own copied array; props and materials hand out the shared
        // table row itself.
        assertSame(sword.baseStats, sword.getStats());
        assertSame(GameData.propStats[3], scroll.getStats());
        assertSame(GameData.materialStats[1], hide.getStats());
    }

    @Test
    public void comparesByName() {
        GameItem sword = item(0, 0), armour = item(0, 1);
        assertTrue(sword.equals(item(0, 0)));
        assertFalse(sword.equals(armour));
        assertTrue(GameItem.isSameName(sword, item(0, 0)));
        assertFalse(GameItem.isSameName(sword, armour));
    }

    @Test
    public void listsChestContentsInTypeOrder() {
        // Chest 1 should yield its equipment rows, then its prop rows, then its material rows, in
        // that order and with nothing more: 2 + 2 + 1 = 5 items.
        GameItem[] items = GameItem.createChestContents((byte) 1);
        short[][] rows = { GameData.chestEquipment[1], GameData.chestProps[1], GameData.chestMaterials[1] };
        int m = 0;
        for (int type = 0; type < 3; type++) {
            for (short index : rows[type]) {
                assertEquals(type, items[m].getType());
                assertEquals(index, items[m++].getIndex());
            }
        }
        assertEquals(m, items.length);
    }

    @Test
    public void describesEachKindOfItem() {
        GameItem sword = item(0, 0), potion = item(1, 0), chest = item(1, 2), scroll = item(1, 3);
        // For equipment the required level comes from equipmentInfo column 2; the true form leaves
        // out the name and joins with an ampersand.
        assertEquals("Yêu cầu Level" + GameData.equipmentInfo[0][2] + "&" + sword.getDescription(), sword.describe(true));
        assertEquals(sword.getName() + "Yêu cầu Level" + GameData.equipmentInfo[0][2] + " " + sword.getDescription(), sword.describe(false));
        assertEquals(potion.getName() + "  " + potion.getDescription(), potion.describe(true));
        assertEquals(potion.describe(true), potion.describe(false));
        for (GameItem content : GameItem.createChestContents((byte) 1)) {
            assertTrue(chest.describe(true).contains("& " + content.getName()));
            assertTrue(chest.describe(false).contains("  " + content.getName()));
        }
        // A chest's text ends with the range 40% to 80% and then its description.
        assertTrue(chest.describe(true).endsWith("40%到80%&" + chest.getDescription()));
        assertTrue(chest.describe(false).endsWith("40%到80% " + chest.getDescription()));
        assertEquals("  " + scroll.getName() + "&" + scroll.getDescription(), scroll.describe(true));
        assertEquals("  " + scroll.getName() + " " + scroll.getDescription(), scroll.describe(false));
        // Material 0 is described as an empty string.
        assertEquals("", item(2, 0).describe(true));
    }

    @Test
    public void describesUpgradedEquipmentWithItsEffect() {
        GameItem sword = item(0, 0), armour = item(0, 1);
        sword.applyUpgrade(3);
        armour.applyUpgrade(3);
        // values[7] is the rolled bonus percent; values[8] picks which effect text the sword
        // shows.
        short bonus = sword.values[7];
        String line = " " + sword.getDescription(), lines = "&" + sword.getDescription();
        assertTrue(sword.describe(false).contains("bổ sung" + bonus + "%"));

        // Effect 0 shows a duration from values[9] and damage per second as attack times bonus
        // over 100.
        sword.values[8] = 0;
        short attack = sword.baseStats[4];
        sword.baseStats[4] = 1; // 1 * bonus / 100 is 0, shown as 1
        assertTrue(sword.describe(false).endsWith("xác suất:" + bonus + "%Thời lượng:" + sword.values[9] + "GiâyThiệt hại cho mỗi thứ hai:1" + line));
        assertTrue(sword.describe(true).endsWith(sword.values[9] + "Giây&每秒伤害:1" + lines));
        sword.baseStats[4] = attack;

        // Effect 1 shows a single hit of twice the attack.
        sword.values[8] = 1;
        assertTrue(sword.describe(false).endsWith("xác suất:" + bonus + "Nguyên nhân" + attack * 2 + "Thiệt hại." + line));
        assertTrue(sword.describe(true).endsWith(":" + bonus + "&造成" + attack * 2 + "Thiệt hại." + lines));

        // Effect 2 uses values[10] for its duration and the same damage per second as effect 0.
        sword.values[8] = 2;
        assertTrue(sword.describe(false).endsWith("xác suất:" + bonus + "Thời lượng:" + sword.values[10] + "GiâyThiệt hại cho mỗi thứ hai:" + attack * bonus / 100 + line));
        assertTrue(sword.describe(true).endsWith(sword.values[10] + "Giây&每秒伤害:" + attack * bonus / 100 + lines));

        assertTrue(armour.describe(false).endsWith("bổ sung" + armour.values[7] + "% " + armour.getDescription()));
        assertTrue(armour.describe(true).endsWith(armour.values[7] + "%&" + armour.getDescription()));
    }

    @Test
    public void upgradesEquipmentByGrade() {
        // Each row gives the lowest bonus for a grade and how many values it can take: grade 0
        // rolls 50 to 90.
        int[][] rows = { { 50, 41 }, { 40, 41 }, { 30, 31 }, { 30, 21 }, { 30, 26 }, { 30, 31 } };
        short[] stats = GameData.equipmentStats[0];
        for (int grade = 0; grade < rows.length; grade++) {
            GameItem sword = item(0, 0);
            sword.applyUpgrade(grade);
            int bonus = sword.values[7];
            assertTrue(bonus >= rows[grade][0] && bonus < rows[grade][0] + rows[grade][1]);
            for (int i = 0; i < stats.length; i++) {
                // Every stat except index 7 is scaled by 100 plus bonus percent with integer
                // division: attack 15 at bonus 50 becomes 15 * 150 / 100 = 22.
                assertEquals(i == 7 ? stats[i] : stats[i] * (bonus + 100) / 100, sword.baseStats[i]);
            }
            assertTrue(sword.values[8] >= 0 && sword.values[8] < 3);
            // Duration grows by 5 per grade and the other value by 3: grade 1 gives 10 and 5,
            // grade 0 gives 5 and 2.
            assertEquals(10 + (grade - 1) * 5, sword.values[9]);
            assertEquals(5 + (grade - 1) * 3, sword.values[10]);
        }
        GameItem armour = item(0, 1);
        armour.applyUpgrade(1);
        // Armour has category 1, so its upgrade leaves all three effect values at zero.
        assertArrayEquals(new short[3], new short[] { armour.values[8], armour.values[9], armour.values[10] });
    }

    @Test
    public void typeWithoutTableFallsBack() {
        GameItem unknown = item(3, 0);
        // Items without a table fall back to -1 for every column except the base value, which is 0
        // for type 3 and -1 for type 4.
        assertArrayEquals(new short[] { -1, -1, -1, -1, 0, -1 }, new short[] { unknown.getPrimary(),
                unknown.getSecondary(), unknown.getCategory(), unknown.getStat(0), unknown.getBaseValue(), item(4, 0).getBaseValue() });
        assertNull(unknown.getStats());
        assertEquals("", unknown.describe(false));
        assertFalse(unknown.equals("Vô danh"));
    }
}
