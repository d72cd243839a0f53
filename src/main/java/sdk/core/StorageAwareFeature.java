/*
 * Extends Feature with accessors for its storage object and its uploader.
 */
package sdk.core;

import storage.FeatureStorage;

import upload.FeatureUploader;

public interface StorageAwareFeature extends Feature {

    FeatureStorage getStorage();

    FeatureUploader getUploader();
}
