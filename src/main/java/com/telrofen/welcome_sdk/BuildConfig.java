package com.telrofen.welcome_sdk;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class BuildConfig {
    private static int COLUMN_OFFSET;
    private static char[] propertyBuffer;
    private static char separatorChar;
    private static int METHOD_COUNT;

    static {
        METHOD_COUNT = 1;
        initFields();
        // Results of these calls are discarded.
        TypedValue.complexToFloat(0);
        ViewConfiguration.getMinimumFlingVelocity();
        ViewConfiguration.getScrollFriction();
        Drawable.resolveOpacity(0, 0);
        View.getDefaultSize(0, 0);
        AudioTrack.getMaxVolume();
        ViewConfiguration.getJumpTapTimeout();
        KeyEvent.getModifierMetaStateMask();
        View.resolveSize(0, 0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        METHOD_COUNT = (COLUMN_OFFSET + 7) % 128;
    }

    static void initFields() {
        propertyBuffer = (new char[]{});
        separatorChar = '\u599d';
    }
}
