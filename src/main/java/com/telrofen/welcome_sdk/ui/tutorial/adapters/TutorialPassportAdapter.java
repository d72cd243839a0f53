/*
 * Supplies the pages of the passport tutorial pager, optionally preceded by an age-assurance page.
 * withAgeAssurance sets the count to 5 or 4 at construction. It also decides whether getItem
 * shifts the pager position up by one before choosing a page. With the shift, positions 0 to 3
 * land on the four passport pages and the age-assurance case is skipped. Each getItem call creates
 * a fresh fragment via newInstance.
 */
package com.telrofen.welcome_sdk.ui.tutorial.adapters;

import androidx.fragment.app.D_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialAgeAssuranceFragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport1Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport2Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport3Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport4Fragment;

public class TutorialPassportAdapter extends D_2 {
  private static int next = 0;
  private static int current;

  static {
    current = 1;
  }

  private final boolean withAgeAssurance;
  /**
   * Fixed at construction, so getCount always matches the pages getItem can produce for this
   * adapter.
   */
  private final int count;

  public TutorialPassportAdapter(FragmentManager mFragmentManager, boolean withAgeAssurance) {
    super(mFragmentManager, 1);
    this.withAgeAssurance = withAgeAssurance;
    this.count = withAgeAssurance ? 5 : 4;
  }

  @Override
  public int getCount() {
    int i = next;
    int i1 = i + 115;
    current = i1 % 128;
    if (i1 % 2 == 0) {
      throw null;
    }
    int count = this.count;
    i += 13;
    current = i % 128;
    return count;
  }

  @Override
  public Fragment getItem(int position) {
    int i = current;
    next = (i + 109) % 128;
    if (withAgeAssurance) {
      i += 55;
      next = i % 128;
      if (i % 2 != 0) {
        throw null;
      }
    } else {
      // Without age assurance the first page is skipped.
      position++;
    }
    // For example, with age assurance position 0 gives TutorialAgeAssuranceFragment; without it,
    // position 0 becomes 1 and gives TutorialPassport1Fragment.
    switch (position) {
      case 0:
        return TutorialAgeAssuranceFragment.newInstance();
      case 1:
        return TutorialPassport1Fragment.newInstance();
      case 2:
        TutorialPassport2Fragment tutorialPassport2Fragment = TutorialPassport2Fragment.newInstance();
        int i4 = next + 99;
        current = i4 % 128;
        if (i4 % 2 == 0) {
          int i5 = 44 / 0;
        }
        return tutorialPassport2Fragment;
      case 3:
        return TutorialPassport3Fragment.newInstance();
      case 4:
        return TutorialPassport4Fragment.newInstance();
    }
    // Positions past the count fall through to here, such as position 4 without age assurance,
    // which shifts to 5.
    return null;
  }
}
