// Stand-in for the maker's camera library (com.telrofen.camera; no registry serves it; no camera here):
// what the document analyzer tells about a frame.
package com.telrofen.camera.analysis.document;

import android.graphics.Bitmap;

import com.telrofen.camera.commons.utils.Side;

public abstract class DocumentAnalysisEvent {
    /** What was measured on the frame, for the events that come from one. */
    public final CaptureInfo captureInfo;

    DocumentAnalysisEvent(CaptureInfo captureInfo) {
        this.captureInfo = captureInfo;
    }

    /** Whether the frame's document was classified as a document type. */
    public boolean isClassified() {
        return captureInfo != null && captureInfo.idType != null;
    }

    public static final class Started extends DocumentAnalysisEvent {
        public Started() { super(null); }
    }

    public static final class Stopped extends DocumentAnalysisEvent {
        private final boolean internalStop;

        public Stopped(boolean internalStop) {
            super(null);
            this.internalStop = internalStop;
        }

        public boolean isInternalStop() {
            return internalStop;
        }
    }

    public static final class DocumentInFocus extends DocumentAnalysisEvent {
        public DocumentInFocus(CaptureInfo info) { super(info); }
    }

    public static final class DocumentOutOfFocus extends DocumentAnalysisEvent {
        public DocumentOutOfFocus(CaptureInfo info) { super(info); }
    }

    public static final class Orientation extends DocumentAnalysisEvent {
        public Orientation(CaptureInfo info) { super(info); }

        public boolean isVertical() {
            return captureInfo.isVertical();
        }
    }

    public static final class BoundsDetected extends DocumentAnalysisEvent {
        public BoundsDetected(CaptureInfo info) { super(info); }
    }

    public static final class IdTypeExtracted extends DocumentAnalysisEvent {
        public final String idType;
        public final Side side;

        public IdTypeExtracted(CaptureInfo info) {
            super(info);
            idType = info.idType;
            side = info.side;
        }
    }

    /** A frame that can't be captured, and why. */
    public abstract static class AnalysisAbortEvent extends DocumentAnalysisEvent {
        public final String description;

        AnalysisAbortEvent(CaptureInfo info, String description) {
            super(info);
            this.description = description;
        }
    }

    public static final class TooDark extends AnalysisAbortEvent {
        public TooDark(CaptureInfo info) { super(info, "too dark"); }
    }

    public static final class NoDocumentDetected extends AnalysisAbortEvent {
        public NoDocumentDetected(CaptureInfo info) { super(info, "no document detected"); }
    }

    public static final class NotAligned extends AnalysisAbortEvent {
        public NotAligned(CaptureInfo info) { super(info, "document not aligned with the frame"); }
    }

    public static final class Glare extends AnalysisAbortEvent {
        public Glare(CaptureInfo info) { super(info, "glare"); }
    }

    public static final class Blur extends AnalysisAbortEvent {
        public Blur(CaptureInfo info) { super(info, "blur"); }
    }

    /** The frame taken as a capture of its document. */
    public static class CaptureCandidateGenerated extends DocumentAnalysisEvent {
        public static final class Candidate {
            public final Bitmap image;
            /** The document type, as classified. */
            public final String kind;
            public final float score;

            public Candidate(Bitmap image, String kind, float score) {
                this.image = image;
                this.kind = kind;
                this.score = score;
            }

            @Override
            public String toString() {
                return "Candidate(kind=" + kind + ", score=" + score + ")";
            }
        }

        public final Candidate candidate;

        CaptureCandidateGenerated(CaptureInfo info, Bitmap image) {
            super(info);
            candidate = new Candidate(image, info.idType, info.score);
        }

        public boolean isCaptured() {
            return this instanceof CaptureSuccessfullyGenerated;
        }

        public boolean isBetterCandidate(CaptureCandidateGenerated other) {
            return candidate.score > other.candidate.score;
        }

        public static final class CaptureSuccessfullyGenerated extends CaptureCandidateGenerated {
            public CaptureSuccessfullyGenerated(CaptureInfo info, Bitmap image) { super(info, image); }
        }
    }
}
