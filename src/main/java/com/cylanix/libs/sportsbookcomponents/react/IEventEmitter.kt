/*
 * Declares an interface with no members, which EventEmitter implements.
 */
package com.cylanix.libs.sportsbookcomponents.react

interface IEventEmitter {

}
