// Stand-in for CameraX (androidx.camera is not served here): a device with one back camera that
// binds use cases to a lifecycle and delivers no frames, since this host has no camera.
package androidx.camera.core;

import java.util.concurrent.Executor;

/** Keeps the analyzer that would get each frame on its executor (this host has no frames). */
public final class ImageAnalysis extends UseCase {
  public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

  public interface Analyzer {
    void analyze(ImageProxy image);
  }

  private final int backpressureStrategy;
  private final int targetRotation;
  private Executor executor;
  private Analyzer analyzer;

  private ImageAnalysis(int backpressureStrategy, int targetRotation) {
    this.backpressureStrategy = backpressureStrategy;
    this.targetRotation = targetRotation;
  }

  public void setAnalyzer(Executor executor, Analyzer analyzer) {
    this.executor = executor;
    this.analyzer = analyzer;
  }

  public static final class Builder {
    private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;
    private int targetRotation;

    public Builder setBackpressureStrategy(int strategy) {
      backpressureStrategy = strategy;
      return this;
    }

    public Builder setTargetRotation(int rotation) {
      targetRotation = rotation;
      return this;
    }

    public ImageAnalysis build() {
      return new ImageAnalysis(backpressureStrategy, targetRotation);
    }
  }
}
