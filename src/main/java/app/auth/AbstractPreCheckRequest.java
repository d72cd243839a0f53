/*
 * Package-private abstract base for PreCheckStep.PreCheckRequest that adds no members of its own.
 */
package app.auth;

import auth.model.PreCheckStep;

abstract class AbstractPreCheckRequest implements PreCheckStep.PreCheckRequest {
}
