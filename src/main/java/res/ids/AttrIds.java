/*
 * Holds int state values and two int arrays as public static fields that are not final. Any caller
 * can reassign them or change array entries, and none of them can serve as a switch case label.
 */
package res.ids;

public final class AttrIds {

    private AttrIds() {}

    /**
     * stateNone and stateExtra are both 0, and stateFirst and stateOne are both 1, so a value
     * alone cannot tell these names apart.
     */
    public static int stateNone = 0;
    public static int stateFirst = 1;
    public static int stateExtra = 0;
    public static int stateOne = 1;
    public static int stateTwo = 2;
    public static int stateThree = 3;
    public static int stateFour = 4;
    public static int stateFive = 5;
    public static int stateSix = 6;

    public static int[] pairAttrs = {2130969588, 2130970311};
    public static int[] stateAttrs =
            {
                    16842931,
                    2130969607,
                    2130969608,
                    2130969609,
                    2130969658,
                    2130969668,
                    2130969669
            };
}
