package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

/**
 * Represents the approval module.
 *
 * This module requires a Selfie and, depending on the configured modules, either:
 * - ID together with Face Match or
 * - QR scan together with INE validation.
 */
public class Approval extends BaseModule {
  private boolean flagOne;
  private boolean flagTwo;
  private boolean flagThree;

  /**
   * All three flags stay false with this constructor.
   */
  public Approval() {
    super(Modules.USER_APPROVAL);
  }

  /**
   * @param flagOne first parameter of the {@link Approval} module.
   * @param flagTwo second parameter of the {@link Approval} module.
   * @param flagThree third parameter of the {@link Approval} module.
   */
  public Approval(final boolean flagOne, final boolean flagTwo, final boolean flagThree) {
    super(Modules.USER_APPROVAL);
    this.flagOne = flagOne;
    this.flagTwo = flagTwo;
    this.flagThree = flagThree;
  }

  public final boolean getFlagTwo() {
    return flagTwo;
  }

  public final boolean getFlagThree() {
    return flagThree;
  }

  public final boolean getFlagOne() {
    return flagOne;
  }

  @Override
  public void verifyConfiguration(List<Modules> modules) throws ModuleConfigurationException {
    boolean hasQrScan = modules.contains(Modules.QR_SCAN);
    boolean hasId = modules.contains(Modules.ID);
    boolean hasBoth = hasQrScan && hasId;
    // SELFIE is checked in every case, before the branch-specific checks.
    verifyIfAfter(modules, Modules.SELFIE);
    // The required preceding modules depend on which ID sources are configured
    if (hasBoth) {
      // With both ID and QR_SCAN present, flagTwo false checks either FACE_MATCH or
      // INE_VALIDATION, while flagTwo true checks INE_VALIDATION only.
      if (!flagTwo) {
        verifyIfAfterEither(modules, Modules.FACE_MATCH, Modules.INE_VALIDATION);
      } else {
        verifyIfAfter(modules, Modules.INE_VALIDATION);
      }
    } else if (hasId) {
      // With only ID and flagTwo set, no ordering check beyond SELFIE runs here.
      if (!flagTwo) {
        verifyIfAfter(modules, Modules.FACE_MATCH);
      }
    } else if (hasQrScan) {
      verifyIfAfter(modules, Modules.INE_VALIDATION);
    } else {
      // Reached only when the list holds neither ID nor QR_SCAN.
      verifyIfAfterEither(modules, Modules.ID, Modules.QR_SCAN);
    }
    if (flagTwo) {
      verifyNotTogether(modules, Modules.FACE_MATCH);
    }
  }
}
