/*
 * Holds app-wide static values: server and page addresses, WeChat and QQ app ids, response codes,
 * page size, colours, string keys, a password rule and request codes. Most are final. BASE_URL,
 * BaseColor, RECORDID, COMPRESS_PATH, AREANAME, AREAID, urls and initX5Succ are plain statics that
 * any code can overwrite, and every reader sees the change.
 */
package com.torbebex.yinji.base;

public class Constant {


    /**
     * Read by BaseActivity.onRequestPermissionsResult to decide whether to log once storage
     * permission is granted. It starts false, and nothing in this class sets it.
     */
    public static boolean initX5Succ = false;

    public static final String FINAL_URL = "https://app.example";
    /**
     * BASE_URL is not final, so it can change at runtime. BASE_IMAGE and H5Url below are built
     * from it once, when the class loads, and keep the starting value; FINAL_URL keeps a fixed
     * copy.
     */
    public static String BASE_URL = "https://app.example";

    public static final String BASE_IMAGE = BASE_URL + "/uploadImg/";
    /**
     * Ends with id= so that an id can be appended directly.
     */
    public static final String H5Url = BASE_URL + "/h5app/index.html#/pages/goodsDetail/index?id=";
    public static final String ISCUSTOMIZED = "isCustomized";
    public static final String URLYS = "https://app.example/privacy_policy.html?random=";
    public static final String URLUSERTCP = "https://app.example/user_rule.html?random=";


    //////微信
    public static final String Wechat_Appid_D = "YOUR_WECHAT_APPID_D";
    public static final String Wechat_Appid_S = "YOUR_WECHAT_APPID_S";

    //////QQ
    public static final String QQ_Appid = "YOUR_QQ_APPID";


    public static final int UNAUTHORIZED = 20001;//   未授权
    public static final int EXPIREDTOKEN = 40001;//   token已过期

    public static final int PAGESIZE = 10;

    public static String BaseColor = "#CB0B0E";
    public static final String BASEBLUE = "#337ADB";
    public static final String COLOR_BG = "#fbfbfb";
    public static final String COLOR_SPILT = "#e7e7e7";
    public static final String COLOR_DIVIDER = "#ecedee";
    /**
     * The same red as the starting BaseColor, written with an explicit FF alpha so it is fully
     * opaque in #AARRGGBB form.
     */
    public static final String COLOR_BASERED = "#FFCB0B0E";

    //支付
    public static final int REAL_PRICE = 100;

    //当个用户必存


    public static final String NAME = "name";
    public static String RECORDID = "";
    /**
     * A path fragment that begins with a slash and names a cache folder under this app's package
     * directory.
     */
    public static String COMPRESS_PATH = "/Android/data/com.torbebex.yinji/cache/recompress/";
    public static final String headSculpture = "headSculpture";
    public static final String MESSAGE = "message";
    public static final String AGREEXY = "agree_xy";


    /**
     * Accepts 6 to 16 characters of any kind that include at least two of three kinds: a digit, a
     * letter, or a character from the listed symbol set. Each of the four alternatives anchors the
     * whole string and uses lookaheads for its pair or trio. For example, "abc123" matches through
     * the digit-and-letter branch, while "abcdef" (one kind) and "ab1" (too short) fail.
     */
    public static final String PWD_REGEX = "(^(?=.*\\d)(?=.*[a-zA-Z])(?=.*[.@~\\-,:*?!_#/=+\ufe49^;%\u2026$()\\..|\u00b7\u00a5\\[\\]\\\"{}\u2013'\u20ac\uff0c\u3002\uff1f\uff01\uff5e\u3001\uff1a\uff03\uff1b\uff05\uff0a\u2014\u2014\u2026\u2026\uff06\u00b7\uff04\uff08\uff09\u2018\u2019\u201c\u201d\u300e\u300f\u3014\u3015\uff5b\uff5d\u3010\u3011\uffe5\uffe1\u2016\u3016\u3017\u300a\u300b\u300c\u300d])" +
            ".{6,16}$)|(^(?=.*\\d)(?=.*[a-zA-Z]).{6,16}$)|(^(?=.*\\d)(?=.*[.@~\\-,:*?!_#/=+\ufe49^;%\u2026$()\\..|\u00b7\u00a5\\[\\]\\\"{}\u2013'\u20ac\uff0c\u3002\uff1f\uff01\uff5e\u3001\uff1a\uff03\uff1b\uff05\uff0a\u2014\u2014\u2026\u2026\uff06\u00b7\uff04\uff08\uff09" +
            "\u2018\u2019\u201c\u201d\u300e\u300f\u3014\u3015\uff5b\uff5d\u3010\u3011\uffe5\uffe1\u2016\u3016\u3017\u300a\u300b\u300c\u300d]).{6,16}$)|(^(?=.*[a-zA-Z])(?=.*[.@~\\-,:*?!_#/=+\ufe49^;%\u2026$()\\..|\u00b7\u00a5\\[\\]\\\"{}\u2013'\u20ac\uff0c\u3002\uff1f\uff01\uff5e\u3001\uff1a\uff03\uff1b\uff05\uff0a\u2014\u2014\u2026\u2026\uff06\u00b7\uff04\uff08\uff09" +
            "\u2018\u2019\u201c\u201d\u300e\u300f\u3014\u3015\uff5b\uff5d\u3010\u3011\uffe5\uffe1\u2016\u3016\u3017\u300a\u300b\u300c\u300d]).{6,16}$)";
    public static final String COUNTRY_ID = "countryId";
    public static final String COUNTRY_NAME = "countryName";
    public static final String FOREIGN_JSON = "foreign_json";

    public static final String SHORTNAME = "shortName";
    public static final String DATA = "data";
    public static final String CODE = "code";
    public static final String DEPARTMENT = "department";
    public static final String GROUP_NAME = "groupName";
    public static final String USERNAME = "username";

    public static final String TOKEN_KEY = "API-User-Token";

    public static final String ROLEID = "roleId";
    public static final String ROLENAME = "roleName";
    public static final String COMPANYID = "companyId";
    public static final String COMPANYNAME = "companyname";
    public static final String TOKEN = "token";
    public static final String POSITION = "position";
    public static final String SIGN = "sign";
    public static final String DOMAIN = "domain";
    public static final String UID = "userId";
    /**
     * Holds the same string as UID, so both names address the same key.
     */
    public static final String AliasKey = "userId";
    public static final String ISLOGIN = "isLogin";
    public static final String CZ_TEMPDATA = "cz_tempdata";
    public static final String STAFF_ID = "staff_id";//员工ID
    public static final String KEY_FRAGMENT = "key_fragment";
    public static final String FIRSTIN = "FIRST_IN";
    public static final String FIRSTINEXAM = "FIRST_IN_EXAM";
    public static final String PHONE_NUM = "phone_num";
    public static final String TEAMDRAFTS_FRAGMENT = "teamdrafts_fragment";
    public static final String FLAG_DRAFTTYPE = "flag_drafttype";

    public static final String ADMIN_FLAG = "ADMIN_FLAG";

    public static final int REQUESTCODE = 10086;
    public static final int RESULTCODE = 10087;
    public static final int RESULTOK = 10088;


    /**
     * These start as empty strings. Any code can overwrite them, and every reader sees the latest
     * value, with no synchronisation.
     */
    public static String AREANAME="";
    public static String AREAID="";
    public static final String TOWN_NAME = "townName";
    public static final String TOWN_ID = "townId";
    /**
     * Three image URLs. Both the array and its entries can be replaced from anywhere.
     */
    public static String[] urls = new String[]{
            "http://img.ivsky.com/img/tupian/pre/201809/09/bingchuan-003.jpg"
            , "http://img.ivsky.com/img/tupian/pre/201809/26/baixue_senlin-013.jpg"
            , "http://img.ivsky.com/img/tupian/pre/201809/09/bingchuan-009.jpg"
    };
}
