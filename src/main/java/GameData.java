// The project's own small item tables, read by GameItem.
public final class GameData {
    // name, description, detail
    public static String[][] equipmentTexts = {
        { "Kiếm sắt", "Thanh kiếm rèn từ sắt thô.", "Vũ khí" },
        { "Giáp da", "Áo giáp may từ da thú.", "Giáp" }
    };
    // a chest prop's detail is its chest id
    public static String[][] propTexts = {
        { "Bình máu", "Hồi phục 50 giá trị của cuộc sống.", "Thuốc" },
        { "Rương gỗ", "Rương gỗ đơn sơ.", "0" },
        { "Rương bạc", "Rương bạc quý hiếm.", "1" },
        { "Cuộn giấy về thành", "Đưa bạn trở về thành.", "Cuộn giấy" }
    };
    public static String[][] materialTexts = {
        { "Quặng sắt", "Dùng để rèn vũ khí.", "Nguyên liệu" },
        { "Da thú", "Dùng để may giáp.", "Nguyên liệu" }
    };

    // equipment: base value, primary, required level, category (0 gets an effect)
    public static short[][] equipmentInfo = {
        { 100, 12, 5, 0 },
        { 80, 8, 3, 1 }
    };
    // props: base value, primary, -, category (1 and 4 plain, 2 chest), -, -, secondary
    public static short[][] propInfo = {
        { 20, 50, 0, 1, 0, 0, 1 },
        { 50, 1, 0, 2, 0, 0, 1 },
        { 150, 1, 0, 2, 0, 0, 1 },
        { 30, 1, 0, 3, 0, 0, 5 }
    };
    // materials: base value, category, -, -, -, -, primary, secondary
    public static short[][] materialInfo = {
        { 10, 1, 0, 0, 0, 0, 2, 20 },
        { 8, 2, 0, 0, 0, 0, 3, 15 }
    };

    // 12 stats in the order of GameItem's attributeNames: 4 attack, 7 mobile rate
    public static short[][] equipmentStats = {
        { 0, 0, 0, 0, 15, 2, 3, 5, 0, 0, 0, 0 },
        { 40, 40, 0, 0, 0, 6, 0, 2, 0, 0, 0, 0 }
    };
    public static short[][] propStats = {
        { 50, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
        new short[12],
        new short[12],
        new short[12]
    };
    public static short[][] materialStats = {
        new short[12],
        new short[12]
    };

    // one row per chest id: indexes into the equipment, prop and material tables
    public static short[][] chestEquipment = { { 0 }, { 0, 1 } };
    public static short[][] chestProps = { { 0 }, { 0, 3 } };
    public static short[][] chestMaterials = { { 0 }, { 1 } };
}
