/*
 * Groups integer resource identifiers: plain view IDs in ViewIds, and in FontFamilyIds two
 * attribute-ID arrays along with constants that index into them. Each index constant names a
 * position in the array whose name begins it. For example, FontFamilyFont_android_fontStyle, 2,
 * selects the third entry of FontFamilyFont, and FontFamily_fontProviderQuery, 5, selects the last
 * of FontFamily's six entries.
 */
package unnamed;

public final class ResourceIds
{
  public static final class FontFamilyIds
  {
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_font = 3;
    public static final int FontFamilyFont_fontStyle = 4;
    public static final int FontFamilyFont_fontWeight = 5;
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    /**
     * Six entries, reached through the FontFamily_ indexes 0 to 5, so reordering the array means
     * renumbering those constants to match.
     */
    public static final int[] FontFamily = { 2130837629, 2130837630, 2130837631, 2130837632, 2130837633, 2130837634 };
    /**
     * The FontFamilyFont_ indexes are not in name order: android_fontWeight is 1 and
     * android_fontStyle is 2, so this array and those constants must change together.
     */
    public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 2130837627, 2130837635, 2130837636 };
  }

  /**
   * Plain view identifiers with no index role; all values listed here are distinct from one
   * another.
   */
  public static final class ViewIds
  {
    public static final int action_container = 2131165198;
    public static final int action_divider = 2131165200;
    public static final int action_image = 2131165201;
    public static final int action_text = 2131165207;
    public static final int actions = 2131165208;
    public static final int async = 2131165216;
    public static final int blocking = 2131165220;
    public static final int chronometer = 2131165229;
    public static final int forever = 2131165250;
    public static final int icon = 2131165255;
    public static final int icon_group = 2131165256;
    public static final int info = 2131165260;
    public static final int italic = 2131165262;
    public static final int line1 = 2131165265;
    public static final int line3 = 2131165266;
    public static final int normal = 2131165275;
    public static final int notification_background = 2131165276;
    public static final int notification_main_column = 2131165277;
    public static final int notification_main_column_container = 2131165278;
    public static final int right_icon = 2131165287;
    public static final int right_side = 2131165288;
    public static final int tag_transition_group = 2131165321;
    public static final int text = 2131165322;
    public static final int text2 = 2131165323;
    public static final int time = 2131165326;
    public static final int title = 2131165327;
  }
}
