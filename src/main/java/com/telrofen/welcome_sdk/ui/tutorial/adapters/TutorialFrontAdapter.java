/*
 * Supplies the pages of the front-of-document tutorial pager, with an optional age-assurance page
 * first. The constructor fixes the page count at 5 with age assurance and 4 without. getItem maps
 * the pager position onto five fixed cases. Without age assurance the position is shifted up by
 * one, so positions 0 to 3 reach the four front pages and case 0 is never used. Each call builds a
 * new fragment through that fragment's newInstance.
 */
package com.telrofen.welcome_sdk.ui.tutorial.adapters;

import androidx.fragment.app.D_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialAgeAssuranceFragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront1Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront2Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront3Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront4Fragment;

public class TutorialFrontAdapter extends D_2 {
  private static int current = 1;

  /**
   * Derived once from withAgeAssurance and never changed, so getCount and getItem stay consistent
   * for the adapter's lifetime.
   */
  private final int count;
  private final boolean withAgeAssurance;
  private static int next;

  public TutorialFrontAdapter(FragmentManager fm, boolean withAgeAssurance) {
    super(fm, 1);
    this.withAgeAssurance = withAgeAssurance;
    this.count = withAgeAssurance ? 5 : 4;
  }

  @Override
  public int getCount() {
    int i = current;
    int i2 = i + 3;
    next = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
    int count = this.count;
    i += 61;
    next = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return count;
  }

  @Override
  public Fragment getItem(int position) {
    // Without age assurance the first page is skipped.
    if (!withAgeAssurance) {
      current = (next + 61) % 128;
      position++;
    }
    // For example, without age assurance position 2 becomes 3 and yields TutorialFront3Fragment;
    // with it, position 2 yields TutorialFront2Fragment.
    switch (position) {
      case 0:
        return TutorialAgeAssuranceFragment.newInstance();
      case 1:
        return TutorialFront1Fragment.newInstance();
      case 2:
        TutorialFront2Fragment tutorialFront2Fragment = TutorialFront2Fragment.newInstance();
        int i2 = current + 15;
        next = i2 % 128;
        if (i2 % 2 != 0) {
          int i4 = 99 / 0;
        }
        return tutorialFront2Fragment;
      case 3:
        TutorialFront3Fragment tutorialFront3Fragment = TutorialFront3Fragment.newInstance();
        int i5 = next + 39;
        current = i5 % 128;
        if (i5 % 2 == 0) {
          throw null;
        }
        return tutorialFront3Fragment;
      case 4:
        return TutorialFront4Fragment.newInstance();
      // Reached only for positions outside the count, such as position 4 without age assurance,
      // which shifts to 5 and returns null.
      default:
        int i3 = next + 5;
        current = i3 % 128;
        if (i3 % 2 == 0) {
          throw null;
        }
        return null;
    }
  }
}
