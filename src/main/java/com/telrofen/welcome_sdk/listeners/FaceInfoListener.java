package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.data.local.FaceInfo;

import java.util.List;

/** Hears the faces stored on the device. */
public interface FaceInfoListener extends BaseListener {
    void onGetFacesCompleted(List<FaceInfo> faces);
}
