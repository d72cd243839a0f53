// Stand-in for the maker's camera library (com.telrofen.camera; no registry serves it; no camera here):
// hands each camera frame to the frame callback and, unless paused, to the analyzer, whose answers it emits.
package com.telrofen.camera.analysis;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public class FrameAnalyzerWrapper<T> {
    private final MutableSharedFlow<T> events = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);
    private FrameAnalyzer<T> frameAnalyzer;
    private Function1<? super Bitmap, Unit> onFrameCallback;
    private volatile boolean paused;

    public FrameAnalyzer<T> getFrameAnalyzer() {
        return frameAnalyzer;
    }

    public void setFrameAnalyzer(FrameAnalyzer<T> frameAnalyzer) {
        this.frameAnalyzer = frameAnalyzer;
    }

    public Function1<? super Bitmap, Unit> getOnFrameCallback() {
        return onFrameCallback;
    }

    public void setOnFrameCallback(Function1<? super Bitmap, Unit> onFrameCallback) {
        this.onFrameCallback = onFrameCallback;
    }

    public void pauseImageProcessing(boolean paused) {
        this.paused = paused;
    }

    public SharedFlow<T> getEvents() {
        return events;
    }

    /** One frame from the camera. */
    public void onFrame(Bitmap frame) {
        Function1<? super Bitmap, Unit> callback = onFrameCallback;
        if (callback != null) callback.invoke(frame);
        FrameAnalyzer<T> analyzer = frameAnalyzer;
        if (!paused && analyzer != null) {
            T event = analyzer.processBitmap(frame);
            if (event != null) events.tryEmit(event);
        }
    }
}
