/**
 * Models one item as a type code and table index into the GameData tables, with a private stat
 * array and a short array of per-item fields. Almost every getter switches on the type (0, 1 or 2,
 * reading the equipment, prop or material table) and falls back to a fixed text, 0, -1 or null for
 * any other type. create fills the type, index and encoded id and copies a stat row into
 * baseStats. applyUpgrade then scales those stats and records the bonus and effect fields.
 * describe reads both to build text, using "&" between parts in multi-line mode and spaces in
 * single-line mode.
 */
public final class GameItem {
    // [0] type, [1] index, [3] encoded id, [7] bonus percent, [8] effect kind, [9] poison duration, [10] freeze duration
    public short[] values = new short[12];
    /**
     * Starts as a copy of the item's stat row made in create, so applyUpgrade can scale it without
     * touching the shared table; describe uses index 4 as the base for effect damage.
     */
    public short[] baseStats = new short[12];
    // per grade: minimum bonus percent and random extra range
    private static final int[][] UPGRADE_BONUS_RANGES = {
        { 50, 41 }, { 40, 41 }, { 30, 31 }, { 30, 21 }, { 30, 26 }, { 30, 31 }
    };

    static {
        int[] intPair = {1, 3};
        String[] attributeNames = {"Gi\u00e1 tr\u1ecb c\u1ee7a cu\u1ed9c s\u1ed1ng",
                "MAX gi\u00e1 tr\u1ecb c\u1ee7a cu\u1ed9c s\u1ed1ng", "Gi\u00e1 tr\u1ecb v\u1eadt l\u00fd",
                "MAX gi\u00e1 tr\u1ecb v\u1eadt l\u00fd", "T\u1ea5n c\u00f4ng", "Defense", "Crit", "Mobile rate",
                "Bao t\u1ef7 l\u1ec7 ho\u00e1n \u0111\u1ed5i", "Ngo\u00e0i ra t\u1ea5n c\u00f4ng", "Defense bonus",
                "Kinh nghi\u1ec7m"};
        short[] shortPair = {0, 30};
        String[] stoneNames = {"\u0110\u00e1 t\u1ea5n c\u00f4ng", "Defense stone", "Rock crit", "Stone ng\u1ef1c"};
        String[] stoneAttributes = {"T\u1ea5n c\u00f4ng", "Defense", "Crit", "Chest level"};
        String[] stoneEffects = {"Attack +10%", "Defense +4", "+2% Crit", "Chest level rise"};
        String[] upgradeMessages = {"C\u00e1c lo\u1ea1i v\u0169 kh\u00ed \u0111\u00e3 \u0111\u01b0\u1ee3c \u0111\u1ec3 ph\u00eda tr\u00ean, b\u1ea1n kh\u00f4ng th\u1ec3 n\u00e2ng c\u1ea5p.",
                "Gem l\u00e0 kh\u00f4ng \u0111\u1ee7 \u0111\u1ec3 n\u00e2ng c\u1ea5p.",
                "Ch\u00fac m\u1eebng b\u1ea1n \u0111\u00e3 n\u00e2ng c\u1ea5p th\u00e0nh c\u00f4ng!"};
    }

    public final short getType() {
        return this.values[0];
    }
    public final short getIndex() {
        return this.values[1];
    }
    /**
     * Column 0 of the matching text table row is the name; values[1] must be a valid row of that
     * table, or the lookup throws.
     */
    public final String getName() {
        StringBuffer stringBuffer = new StringBuffer();
        switch (this.values[0]) {
          case 0:
            stringBuffer.append(GameData.equipmentTexts[this.values[1]][0]);
            break;
          case 1:
            stringBuffer.append(GameData.propTexts[this.values[1]][0]);
            break;
          case 2:
            stringBuffer.append(GameData.materialTexts[this.values[1]][0]);
            break;
          default:
            stringBuffer.append("V\u00f4 danh");
        }
        return stringBuffer.toString();
    }
    /**
     * Column 1 of the same text rows; unknown types get a fixed placeholder, as getDetail does.
     */
    public final String getDescription() {
        switch (this.values[0]) {
          case 0:
            return GameData.equipmentTexts[this.values[1]][1];
          case 1:
            return GameData.propTexts[this.values[1]][1];
          case 2:
            return GameData.materialTexts[this.values[1]][1];
          default:
            return "Kh\u00f4ng c\u00f3 m\u00f4 t\u1ea3";
        }
    }
    /**
     * Column 2 of the text rows; for chest props describe parses this text as an integer chest id,
     * so it must hold digits there.
     */
    public final String getDetail() {
        switch (this.values[0]) {
          case 0:
            return GameData.equipmentTexts[this.values[1]][2];
          case 1:
            return GameData.propTexts[this.values[1]][2];
          case 2:
            return GameData.materialTexts[this.values[1]][2];
          default:
            return "Kh\u00f4ng c\u00f3 m\u00f4 t\u1ea3";
        }
    }
    /**
     * The column read depends on the type: 1 for equipment and props, 6 for materials; other types
     * give -1.
     */
    public final short getPrimary() {
        switch (this.values[0]) {
          case 0:
            return GameData.equipmentInfo[this.values[1]][1];
          case 1:
            return GameData.propInfo[this.values[1]][1];
          case 2:
            return GameData.materialInfo[this.values[1]][6];
        }
        return -1;
    }
  
    /**
     * Equipment has no secondary column and, like unknown types, returns -1.
     */
    public final short getSecondary() {
        switch (this.values[0]) {
          case 1:
            return GameData.propInfo[this.values[1]][6];
          case 2:
            return GameData.materialInfo[this.values[1]][7];
        }
        return -1;
    }
    /**
     * Column 3 for equipment and props, column 1 for materials; describe branches on this value
     * for props.
     */
    public final short getCategory() {
        switch (this.values[0]) {
          case 0:
            return GameData.equipmentInfo[this.values[1]][3];
          case 1:
            return GameData.propInfo[this.values[1]][3];
          case 2:
            return GameData.materialInfo[this.values[1]][1];
        }
        return -1;
    }

    /**
     * Type 3 is the one extra type handled here and yields 0 rather than -1.
     */
    public final short getBaseValue() {
        switch (this.values[0]) {
          case 0:
            return GameData.equipmentInfo[this.values[1]][0];
          case 1:
            return GameData.propInfo[this.values[1]][0];
          case 2:
            return GameData.materialInfo[this.values[1]][0];
          case 3:
            return 0;
        }
        return -1;
    }
    
    /**
     * Two items are equal when they are the same object or have the same name, so two copies with
     * different upgrades compare equal.
     */
    public final boolean equals(Object object) {
        if (!(object instanceof GameItem))
            return false; 
        if (this != object && !getName().equals(((GameItem)object)
                .getName()))
          return false; 
        return true;
    }
    
    /**
     * Reads any column of the info row directly; index must be in range for that table, and other
     * types give -1.
     */
    public final short getStat(int index) {
        switch (this.values[0]) {
          case 0:
            return GameData.equipmentInfo[this.values[1]][index];
          case 1:
            return GameData.propInfo[this.values[1]][index];
          case 2:
            return GameData.materialInfo[this.values[1]][index];
        }
        return -1;
    }
    
    /**
     * Only equipment returns its own upgraded baseStats; props and materials return the shared
     * GameData row itself, so writing into the result changes that table for every item of that
     * index.
     */
    public final short[] getStats() {
        switch (this.values[0]) {
          case 0:
            return this.baseStats;
          case 1:
            return GameData.propStats[this.values[1]];
          case 2:
            return GameData.materialStats[this.values[1]];
        }
        return null;
    }
    
    /**
     * The encoded id packs the type above bit 12 and the index below it, for example type 1 and
     * index 5 give 4096 + 5 = 4101; an index of 4096 or more would overlap the type bits.
     */
    public static final GameItem create(short type, short index) {
        GameItem gameItem = new GameItem();
        gameItem.values[0] = type;
        gameItem.values[1] = index;
        gameItem.values[3] = (short)((type << 12) | index);
        if (gameItem.values[0] == 0) {
          // Copying rather than sharing the row keeps applyUpgrade from altering
          // GameData.equipmentStats.
          System.arraycopy(GameData.equipmentStats[gameItem.values[1]], 0, gameItem.baseStats, 0, gameItem.baseStats.length);
          // Fields 4 and 5 get fixed per-type values here; materials and other types leave them at
          // 0.
          gameItem.values[4] = 1;
          gameItem.values[5] = 10;
        } else if (gameItem.values[0] == 1) {
          // Props also get a private copy, yet getStats returns the table row for props, so this
          // copy is only seen through baseStats.
          System.arraycopy(GameData.propStats[gameItem.values[1]], 0, gameItem.baseStats, 0, gameItem.baseStats.length);
          gameItem.values[4] = 1;
          gameItem.values[5] = 6;
        } 
        return gameItem;
    }
    
    public final short getEncodedId() {
        return this.values[3];
    }
    
    public static final boolean isSameName(GameItem first, GameItem second) {
        return first.getName().equals(second.getName());
    }
    /**
     * chestId indexes three parallel tables, and each listed index becomes an item of the matching
     * type.
     */
    public static final GameItem[] createChestContents(byte chestId) {
    int equipmentCount = GameData.chestEquipment[chestId].length;
    int propCount = GameData.chestProps[chestId].length;
    int materialCount = GameData.chestMaterials[chestId].length;
    int slot = 0;
    // The result is ordered equipment, then props, then materials. slot keeps counting across all
    // three loops so the slots stay contiguous.
    GameItem[] contents = new GameItem[equipmentCount + propCount + materialCount];
    for (int index = 0; index < equipmentCount; index++, slot++) {
      contents[slot] = create((short)0, GameData.chestEquipment[chestId][index]);
    } 
    for (int index = 0; index < propCount; index++, slot++) {
      contents[slot] = create((short)1, GameData.chestProps[chestId][index]);
    } 
    for (int index = 0; index < materialCount; index++, slot++) {
      contents[slot] = create((short)2, GameData.chestMaterials[chestId][index]);
    } 
    return contents;
  }
    
    /**
     * The multiLine flag only changes separators and a few labels; the values appended are the
     * same in both modes.
     */
    public final String describe(boolean multiLine) {
        StringBuffer stringBuffer = new StringBuffer();
        switch (getType()) {
          case 0:
            if (multiLine) {
                stringBuffer.append("Y\u00eau c\u1ea7u Level");
                stringBuffer.append((getStat(2)));
                // The bonus stays 0 until applyUpgrade runs, so an item that was never upgraded
                // shows only its level and description.
                if (this.values[7] != 0) {
                  stringBuffer.append("&\u9664\u79fb\u52a8\u901f\u7387\u5916\u6240\u6709\u5c5e\u6027\u989d\u5916\u90fd\u52a0\u6210\u4e86");
                  stringBuffer.append((this.values[7]));
                  stringBuffer.append("%");
                  // Effect lines appear only for equipment whose category column is 0, the same
                  // test applyUpgrade uses before rolling an effect.
                  if (GameData.equipmentInfo[this.values[1]][3] == 0)
                    switch (this.values[8]) {
                      case 0:
                        stringBuffer.append("&\u9644\u52a0\u6bd2\u6548\u679c,\u4f7f\u654c\u4eba\u53d7\u5230\u6301\u7eed\u4f24\u5bb3,\u89e6\u53d1\u51e0\u7387:");
                        stringBuffer.append((this.values[7]));
                        stringBuffer.append("%");
                        stringBuffer.append("&\u6301\u7eed\u65f6\u95f4:");
                        stringBuffer.append((this.values[9]));
                        stringBuffer.append("Giây");
                        stringBuffer.append("&\u6bcf\u79d2\u4f24\u5bb3:");
                        // The per-second value is the scaled stat 4 times the bonus percent,
                        // floored at 1; for example stat 8 with bonus 10 gives 80 / 100 = 0, so 1
                        // is shown.
                        stringBuffer.append((this.baseStats[4] * this.values[7] / 100 == 0) ? 1 : (this.baseStats[4] * this.values[7] / 100));
                        break;
                      case 1:
                        stringBuffer.append("&\u9644\u52a0\u7206\u70b8\u6548\u679c,\u77ac\u95f4\u5bf9\u654c\u4eba\u9020\u6210\u9ad8\u989d\u4f24\u5bb3,\u89e6\u53d1\u51e0\u7387:");
                        stringBuffer.append((this.values[7]));
                        stringBuffer.append("&\u9020\u6210");
                        // The burst value is twice stat 4, which already includes the upgrade
                        // scaling.
                        stringBuffer.append((this.baseStats[4] * 2));
                        stringBuffer.append("Thiệt hại.");
                        break;
                      case 2:
                        stringBuffer.append("&\u9644\u52a0\u51b0\u51bb\u6548\u679c,\u4e00\u5b9a\u51e0\u7387\u4f7f\u654c\u4eba\u51b0\u51bb,\u89e6\u53d1\u51e0\u7387:");
                        stringBuffer.append((this.values[7]));
                        stringBuffer.append("&\u6301\u7eed\u65f6\u95f4:");
                        stringBuffer.append((this.values[10]));
                        stringBuffer.append("Giây");
                        stringBuffer.append("&\u6bcf\u79d2\u4f24\u5bb3:");
                        // Same product as the first case but without the minimum of 1, so a small
                        // stat or bonus can show 0.
                        stringBuffer.append((this.baseStats[4] * this.values[7] / 100));
                        break;
                    }  
                } 
                stringBuffer.append("&");
                stringBuffer.append(getDescription());
            } else {
                stringBuffer.append(getName());
                stringBuffer.append("Yêu cầu Level");
                stringBuffer.append((getStat(2)));
                if (this.values[7] != 0) {
                  stringBuffer.append("Ngoài ra để tất cả các tài sản bên ngoài tỷ lệ điện thoại di động được thêm vào bổ sung");
                  stringBuffer.append((this.values[7]));
                  stringBuffer.append("%");
                  if (GameData.equipmentInfo[this.values[1]][3] == 0)
                    switch (this.values[8]) {
                      case 0:
                        stringBuffer.append("Các hiệu ứng độc hại, thiệt hại lâu dài của đối phương, gây ra xác suất:");
                        stringBuffer.append((this.values[7]));
                        stringBuffer.append("%");
                        stringBuffer.append("Thời lượng:");
                        stringBuffer.append((this.values[9]));
                        stringBuffer.append("Giây");
                        stringBuffer.append("Thiệt hại cho mỗi thứ hai:");
                        // Same floored calculation as the multi-line text, for example stat 30
                        // with bonus 50 gives 1500 / 100 = 15.
                        stringBuffer.append((this.baseStats[4] * this.values[7] / 100 == 0) ? 1 : (this.baseStats[4] * this.values[7] / 100));
                        break;
                      case 1:
                        stringBuffer.append("Bổ sung các vụ nổ, gây thiệt hại cao đối phương ngay lập tức, gây ra xác suất:");
                        stringBuffer.append((this.values[7]));
                        stringBuffer.append("Nguyên nhân");
                        stringBuffer.append((this.baseStats[4] * 2));
                        stringBuffer.append("Thiệt hại.");
                        break;
                      case 2:
                        stringBuffer.append("Thêm hiệu ứng đông lạnh, một cơ hội để đóng băng kẻ thù, gây ra xác suất:");
                        stringBuffer.append((this.values[7]));
                        stringBuffer.append("Thời lượng:");
                        stringBuffer.append((this.values[10]));
                        stringBuffer.append("Giây");
                        stringBuffer.append("Thiệt hại cho mỗi thứ hai:");
                        stringBuffer.append((this.baseStats[4] * this.values[7] / 100));
                        break;
                    }  
                } 
                stringBuffer.append(" ");
                stringBuffer.append(getDescription());
            } 
            break;
          case 1:
            // Prop text depends on category: 1 and 4 give name and description, 2 lists chest
            // contents, and anything else falls through to the generic form.
            switch (getCategory()) {
              case 1:
              case 4:
               stringBuffer.append(getName());
               stringBuffer.append("  ");
               stringBuffer.append(getDescription());
                return stringBuffer.toString();
              case 2:
                // chest: the detail text holds the chest id
                if (multiLine) {
                  stringBuffer.append("&开启此宝箱将随机获取下列物品中的一个:");
                  // The detail text is parsed as an int and cast to byte, so chest ids above 127
                  // would wrap to negative and fail as an array index.
                  GameItem[] chestContents = createChestContents((byte)Integer.parseInt(getDetail()));
                  for (int i = 0; i < chestContents.length; i++) {
                      stringBuffer.append("& ");
                      stringBuffer.append(chestContents[i].getName());
                  } 
                  stringBuffer.append("& 并且,除移动速率外所有属性额外加成");
                  // The chest id also selects the UPGRADE_BONUS_RANGES row, so only ids 0 to 5 are
                  // valid here; row 3 shows 30 to 30 + 21 - 1 = 50.
                  stringBuffer.append(UPGRADE_BONUS_RANGES[Integer.parseInt(getDetail())][0]);
                  stringBuffer.append("%到");
                  stringBuffer.append(UPGRADE_BONUS_RANGES[Integer.parseInt(getDetail())][0] + UPGRADE_BONUS_RANGES[Integer.parseInt(getDetail())][1] - 1);
                  stringBuffer.append("%");
                  stringBuffer.append("&");
                  stringBuffer.append(getDescription());
                  return stringBuffer.toString();
                } 
                // The single-line variant separates contents with two spaces instead of "&" but
                // appends the same bonus range text.
                stringBuffer.append("Mở Chest ngẫu nhiên sẽ nhận được một trong những điều sau đây:");
                GameItem[] chestContents = createChestContents((byte)Integer.parseInt(getDetail()));
                for (int i = 0; i < chestContents.length; i++) {
                  stringBuffer.append("  ");
                  stringBuffer.append(chestContents[i].getName());
                } 
                stringBuffer.append("& 并且,除移动速率外所有属性额外加成");
                stringBuffer.append(UPGRADE_BONUS_RANGES[Integer.parseInt(getDetail())][0]);
                stringBuffer.append("%到");
                stringBuffer.append(UPGRADE_BONUS_RANGES[Integer.parseInt(getDetail())][0] + UPGRADE_BONUS_RANGES[Integer.parseInt(getDetail())][1] - 1);
                stringBuffer.append("%");
                stringBuffer.append(" ");
                stringBuffer.append(getDescription());
                return stringBuffer.toString();
            } 
            // Generic prop text: two leading spaces, the name, then the description after the
            // mode's separator.
            stringBuffer.append("  ");
            stringBuffer.append(getName());
            if (multiLine) {
                stringBuffer.append("&");
            } else {
                stringBuffer.append(" ");
            } 
            stringBuffer.append(getDescription());
            return stringBuffer.toString();
        } 
        // Materials and unknown types reach this point with nothing appended, so they describe as
        // an empty string.
        return stringBuffer.toString();
    }
    
    public final void applyUpgrade(int grade) {
        // The bonus is the row minimum plus a random extra, drawn from the row picked by grade,
        // which must be 0 to 5. describe() shows this range as minimum to minimum + extra - 1, for
        // example 50 to 90 for row 0.
        int bonus = UPGRADE_BONUS_RANGES[grade][0] + RandomUtil.nextInt(UPGRADE_BONUS_RANGES[grade][1]);
        // index 7 is not scaled by the bonus
        for (int index = 0; index < this.baseStats.length; index++) {
          // Each stat is scaled by (bonus + 100) / 100 in int arithmetic and truncated, for
          // example 40 with bonus 50 gives 40 * 150 / 100 = 60. A second call scales the already
          // scaled values again.
          if (index != 7)
            this.baseStats[index] = (short)(this.baseStats[index] * (bonus + 100) / 100); 
        } 
        // Recording the bonus makes values[7] nonzero, which is what turns on describe's bonus and
        // effect text.
        this.values[7] = (short)bonus;
        // This test reads equipmentInfo by values[1] whatever the item's type.
        if (GameData.equipmentInfo[this.values[1]][3] == 0) {
          // The kind is drawn with bound 3, and describe has text for kinds 0, 1 and 2.
          this.values[8] = (short)RandomUtil.nextInt(3);
          // Both durations grow with grade: grade 1 gives 10 and 5, grade 3 gives 20 and 11, and
          // grade 0 gives 5 and 2.
          this.values[9] = (short)(10 + (grade - 1) * 5);
          this.values[10] = (short)(5 + (grade - 1) * 3);
        } 
    }
}
