// Stand-in for React Native (react-android is not served here): SoLoader's mapping of React Native's
// merged native libraries. The stand-in ships no native library, so each name stays itself and no
// JNI_OnLoad is to be run.
package com.facebook.react.soloader

import com.facebook.soloader.ExternalSoMapping

object OpenSourceMergedSoMapping : ExternalSoMapping {
  override fun mapLibName(input: String): String = input

  override fun invokeJniOnload(libraryName: String) {}
}
