// Stand-in for the maker's camera library (com.telrofen.camera; no registry serves it; no camera here):
// the side of an ID document.
package com.telrofen.camera.commons.utils;

public enum Side { FRONT, BACK }
