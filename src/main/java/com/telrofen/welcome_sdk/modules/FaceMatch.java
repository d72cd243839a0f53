package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.IdCategory;

/**
 * The FACE_MATCH module of an onboarding flow, configured through its {@link Builder}
 * with the options its callers set.
 */
public class FaceMatch extends BaseModule {
    public enum MatchType {
        ID_SELFIE, NFC_SELFIE
    }

    private boolean faceMatchAnimationEnabled;
    private IdCategory idCategory;
    private MatchType matchType;
    private boolean showUserExists;

    private FaceMatch(Builder builder) {
        super(Modules.FACE_MATCH);
        this.faceMatchAnimationEnabled = builder.faceMatchAnimationEnabled;
        this.idCategory = builder.idCategory;
        this.matchType = builder.matchType;
        this.showUserExists = builder.showUserExists;
    }

    public boolean isFaceMatchAnimationEnabled() {
        return faceMatchAnimationEnabled;
    }

    public IdCategory getIdCategory() {
        return idCategory;
    }

    public MatchType getMatchType() {
        return matchType;
    }

    public boolean isShowUserExists() {
        return showUserExists;
    }

    public static class Builder {
        private boolean faceMatchAnimationEnabled;
        private IdCategory idCategory;
        private MatchType matchType;
        private boolean showUserExists;

        public Builder setFaceMatchAnimationEnabled(boolean faceMatchAnimationEnabled) {
            this.faceMatchAnimationEnabled = faceMatchAnimationEnabled;
            return this;
        }

        public Builder setIdCategory(IdCategory idCategory) {
            this.idCategory = idCategory;
            return this;
        }

        public Builder setMatchType(MatchType matchType) {
            this.matchType = matchType;
            return this;
        }

        public Builder setShowUserExists(boolean showUserExists) {
            this.showUserExists = showUserExists;
            return this;
        }

        public FaceMatch build() {
            return new FaceMatch(this);
        }
    }
}
