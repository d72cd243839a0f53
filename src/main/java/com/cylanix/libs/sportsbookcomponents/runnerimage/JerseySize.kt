/*
 * Five jersey sizes in ascending order, from XS through XL.
 */
package com.cylanix.libs.sportsbookcomponents.runnerimage

enum class JerseySize {
    XS,
    SM,
    MD,
    LG,
    XL,
}
