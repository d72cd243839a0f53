/*
 * Declares a tree of u_2 constants. The root is built from a dotted-decimal string, and every
 * other constant comes from calling t with a dotted suffix on an earlier constant. As interface
 * fields they are implicitly public, static and final, and they are set in declaration order. A
 * child must therefore stay below its parent, or the compiler rejects it as an illegal forward
 * reference.
 */
package oid;

import org.bouncycastle.asn1.u_2;

public interface ObjectIdentifiers {

    u_2 root = new u_2("1.3.6.1.4.1.22554");
    u_2 oidGroupOne = root.t("1");
    u_2 oidGroupOneSub = oidGroupOne.t("1");
    /**
     * Some suffixes, such as "2.1" here, hold more than one dotted part and are passed to t in a
     * single call.
     */
    u_2 oidSubFirst = oidGroupOne.t("2.1");
    u_2 oidSubSecond = oidGroupOne.t("2.2");
    u_2 oidSubThird = oidGroupOne.t("2.3");
    u_2 oidSubFourth = oidGroupOne.t("2.4");
    u_2 oidSubSubOne = oidGroupOneSub.t("1");
    u_2 oidSubSubTwo = oidGroupOneSub.t("2");
    u_2 oidSubFirstOne = oidSubFirst.t("1");
    u_2 oidSubFirstTwo = oidSubFirst.t("2");
    /**
     * The same three suffixes, "1.2", "1.22" and "1.42", are applied to oidSubSubTwo here and to
     * oidSubFirstTwo just below, giving two parallel sets.
     */
    u_2 oidSubSubTwoA = oidSubSubTwo.t("1.2");
    u_2 oidSubSubTwoB = oidSubSubTwo.t("1.22");
    u_2 oidSubSubTwoC = oidSubSubTwo.t("1.42");
    u_2 oidSubFirstTwoA = oidSubFirstTwo.t("1.2");
    u_2 oidSubFirstTwoB = oidSubFirstTwo.t("1.22");
    u_2 oidSubFirstTwoC = oidSubFirstTwo.t("1.42");

    u_2 oidGroupTwo = root.t("2");
    u_2 oidGroupTwoOne = oidGroupTwo.t("1");
    u_2 oidGroupTwoOneOne = oidGroupTwoOne.t("1");
    u_2 oidGroupTwoOneTwo = oidGroupTwoOne.t("2");
    u_2 oidGroupTwoOneThree = oidGroupTwoOne.t("3");
    u_2 oidGroupTwoTwo = oidGroupTwo.t("2");
    u_2 oidGroupTwoTwoOne = oidGroupTwoTwo.t("1");
    u_2 oidGroupTwoTwoTwo = oidGroupTwoTwo.t("2");
    u_2 oidGroupTwoTwoThree = oidGroupTwoTwo.t("3");
    u_2 oidGroupTwoTwoFour = oidGroupTwoTwo.t("4");
    u_2 oidGroupTwoTwoFive = oidGroupTwoTwo.t("5");
    u_2 oidGroupTwoTwoSix = oidGroupTwoTwo.t("6");
    u_2 oidGroupTwoTwoSeven = oidGroupTwoTwo.t("7");
    u_2 oidGroupTwoTwoEight = oidGroupTwoTwo.t("8");

    /**
     * oidGroupThree hangs off oidGroupTwo, not root, and so do oidGroupFour and oidGroupFive; the
     * constant built from root with "3" is oidGroupThreeRoot further down.
     */
    u_2 oidGroupThree = oidGroupTwo.t("3");
    u_2 oidGroupThreeOne = oidGroupThree.t("1");
    u_2 oidGroupThreeTwo = oidGroupThree.t("2");
    u_2 oidGroupThreeThree = oidGroupThree.t("3");
    u_2 oidGroupThreeFour = oidGroupThree.t("4");
    u_2 oidGroupThreeFive = oidGroupThree.t("5");
    u_2 oidGroupThreeSix = oidGroupThree.t("6");
    u_2 oidGroupThreeSeven = oidGroupThree.t("7");
    u_2 oidGroupThreeEight = oidGroupThree.t("8");

    /**
     * These eight are aliases. Each holds the same object as the constant it names, so == between
     * an alias and its source is true.
     */
    u_2 oidTwoOne = oidGroupTwoTwoOne;
    u_2 oidTwoTwo = oidGroupTwoTwoTwo;
    u_2 oidTwoThree = oidGroupTwoTwoThree;
    u_2 oidTwoFour = oidGroupTwoTwoFour;
    u_2 oidThreeOne = oidGroupThreeOne;
    u_2 oidThreeTwo = oidGroupThreeTwo;
    u_2 oidThreeSeven = oidGroupThreeSeven;
    u_2 oidThreeEight = oidGroupThreeEight;

    u_2 oidGroupFour = oidGroupTwo.t("4");
    u_2 oidGroupFourOne = oidGroupFour.t("1");
    u_2 oidGroupFourTwo = oidGroupFour.t("2");
    u_2 oidGroupFourThree = oidGroupFour.t("3");
    u_2 oidGroupFourFour = oidGroupFour.t("4");
    u_2 oidGroupFourFive = oidGroupFour.t("5");
    u_2 oidGroupFourEleven = oidGroupFour.t("11");
    u_2 oidGroupFourTwelve = oidGroupFour.t("12");

    u_2 oidGroupFive = oidGroupTwo.t("5");
    u_2 oidGroupFiveOne = oidGroupFive.t("1");
    u_2 oidGroupFiveTwo = oidGroupFive.t("2");
    u_2 oidGroupFiveThree = oidGroupFive.t("3");

    // 1.3.6.1.4.1.22554.3
    u_2 oidGroupThreeRoot = root.t("3");

    // 1.3.6.1.4.1.22554.3.1
    u_2 oidGroupThreeRootOne = oidGroupThreeRoot.t("1");

    /**
     * This group under root has only two children, built with suffixes "1" and "2".
     */
    u_2 oidGroupFourRoot = root.t("4");
    u_2 oidGroupFourRootOne = oidGroupFourRoot.t("1");
    u_2 oidGroupFourRootTwo = oidGroupFourRoot.t("2");

    // 1.3.6.1.4.1.22554.5
    u_2 oidGroupFiveRoot = root.t("5");

    // 1.3.6.1.4.1.22554.5.1
    u_2 oidGroupFiveRootOne = oidGroupFiveRoot.t("1");
    /**
     * The children of the three group-five constants use single-number suffixes counting up from
     * 1: to 10 here, to 6 under the second group and to 9 under the third.
     */
    u_2 oidFiveOneOne = oidGroupFiveRootOne.t("1");
    u_2 oidFiveOneTwo = oidGroupFiveRootOne.t("2");
    u_2 oidFiveOneThree = oidGroupFiveRootOne.t("3");
    u_2 oidFiveOneFour = oidGroupFiveRootOne.t("4");
    u_2 oidFiveOneFive = oidGroupFiveRootOne.t("5");
    u_2 oidFiveOneSix = oidGroupFiveRootOne.t("6");
    u_2 oidFiveOneSeven = oidGroupFiveRootOne.t("7");
    u_2 oidFiveOneEight = oidGroupFiveRootOne.t("8");
    u_2 oidFiveOneNine = oidGroupFiveRootOne.t("9");
    u_2 oidFiveOneTen = oidGroupFiveRootOne.t("10");

    // 1.3.6.1.4.1.22554.5.2
    u_2 oidGroupFiveRootTwo = oidGroupFiveRoot.t("2");
    u_2 oidFiveTwoOne = oidGroupFiveRootTwo.t("1");
    u_2 oidFiveTwoTwo = oidGroupFiveRootTwo.t("2");
    u_2 oidFiveTwoThree = oidGroupFiveRootTwo.t("3");
    u_2 oidFiveTwoFour = oidGroupFiveRootTwo.t("4");
    u_2 oidFiveTwoFive = oidGroupFiveRootTwo.t("5");
    u_2 oidFiveTwoSix = oidGroupFiveRootTwo.t("6");

    // 1.3.6.1.4.1.22554.5.3
    u_2 oidGroupFiveRootThree = oidGroupFiveRoot.t("3");
    u_2 oidFiveThreeOne = oidGroupFiveRootThree.t("1");
    u_2 oidFiveThreeTwo = oidGroupFiveRootThree.t("2");
    u_2 oidFiveThreeThree = oidGroupFiveRootThree.t("3");
    u_2 oidFiveThreeFour = oidGroupFiveRootThree.t("4");
    u_2 oidFiveThreeFive = oidGroupFiveRootThree.t("5");
    u_2 oidFiveThreeSix = oidGroupFiveRootThree.t("6");
    u_2 oidFiveThreeSeven = oidGroupFiveRootThree.t("7");
    u_2 oidFiveThreeEight = oidGroupFiveRootThree.t("8");
    u_2 oidFiveThreeNine = oidGroupFiveRootThree.t("9");
}
