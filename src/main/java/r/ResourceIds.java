/*
 * Holds 46 view-id constants as public, non-final static ints, in two families: 20 idAlt fields
 * and 26 single-letter id fields. Being non-final, any code can reassign them.
 */
package r;

public abstract class ResourceIds {
    /**
     * idAltA through idAltG take consecutive values that start right after idZ.
     */
    public static int idAltA = 2131296299;
    public static int idAltB = 2131296300;
    public static int idAltC = 2131296301;
    public static int idAltD = 2131296302;
    public static int idAltE = 2131296303;
    public static int idAltF = 2131296304;
    public static int idAltG = 2131296305;
    /**
     * idAltH through idAltT form a second consecutive run, separate from the first.
     */
    public static int idAltH = 2131296691;
    public static int idAltI = 2131296692;
    public static int idAltJ = 2131296693;
    public static int idAltK = 2131296694;
    public static int idAltL = 2131296695;
    public static int idAltM = 2131296696;
    public static int idAltN = 2131296697;
    public static int idAltO = 2131296698;
    public static int idAltP = 2131296699;
    public static int idAltQ = 2131296700;
    public static int idAltR = 2131296701;
    public static int idAltS = 2131296702;
    public static int idAltT = 2131296703;
    /**
     * idA through idZ take 26 consecutive values in alphabetical order.
     */
    public static int idA = 2131296273;
    public static int idB = 2131296274;
    public static int idC = 2131296275;
    public static int idD = 2131296276;
    public static int idE = 2131296277;
    public static int idF = 2131296278;
    public static int idG = 2131296279;
    public static int idH = 2131296280;
    public static int idI = 2131296281;
    public static int idJ = 2131296282;
    public static int idK = 2131296283;
    public static int idL = 2131296284;
    public static int idM = 2131296285;
    public static int idN = 2131296286;
    public static int idO = 2131296287;
    public static int idP = 2131296288;
    public static int idQ = 2131296289;
    public static int idR = 2131296290;
    public static int idS = 2131296291;
    public static int idT = 2131296292;
    public static int idU = 2131296293;
    public static int idV = 2131296294;
    public static int idW = 2131296295;
    public static int idX = 2131296296;
    public static int idY = 2131296297;
    public static int idZ = 2131296298;
}
