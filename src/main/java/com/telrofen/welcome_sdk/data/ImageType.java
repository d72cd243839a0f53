package com.telrofen.welcome_sdk.data;

/**
 * The images of a session that the SDK's server hands back, with the file
 * each is saved under in the SDK's images directory.
 */
public enum ImageType {
    croppedFrontID,
    croppedBackID;

    public static String getImagePath(ImageType type) {
        return type.name() + ".png";
    }
}
