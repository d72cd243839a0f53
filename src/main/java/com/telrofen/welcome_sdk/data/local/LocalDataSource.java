package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;

import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.data.DeviceFingerprint;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * The SDK's local store, with the members
 * that IncodeWelcomeRepository calls. The session and OCR values live in the SDK's shared preferences, the faces,
 * templates and feature flags in its WelcomeDatabase, the captures in the app's files; the configurations and ID
 * results of the running session are kept in memory.
 */
public class LocalDataSource {
    private final Application application;
    private final SharedPreferences preferences;
    private final WelcomeDatabase database;
    private CommonConfig commonConfig;
    private SessionConfig sessionConfig;
    private ResponseOnboardingStart serverConfig;
    private IdScanResult idFrontResult;
    private IdScanResult idBackResult;

    @Inject
    public LocalDataSource(Application application, SharedPreferences preferences, WelcomeDatabase database) {
        this.application = application;
        this.preferences = preferences;
        this.database = database;
    }

    // The repository's packed calls: [0] is this source, [1] the value to store, if any; the selector is first + second.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        LocalDataSource source = (LocalDataSource) args[0];
        switch (first + second) {
            case 0:
                return source.getDocumentNumberSecondId();
            case 1:
                source.setInterviewSessionId((String) args[1]);
                return null;
            case 2:
                return source.getAllTemplates();
            case 3:
                source.setState((String) args[1]);
                return null;
            case 4:
                return source.getPoaPostalCode();
            case 5:
                source.setCameraPermissionRequested((Boolean) args[1]);
                return null;
            case 6:
                return source.getLastName();
            case 7:
                return source.isEnabledRotationOnRetakeScreen();
            case 8:
                source.setFirstName((String) args[1]);
                return null;
            case 9:
                return source.isExternalTokenUsed();
            case 10:
                source.saveNfcIdType((IdScan.IdType) args[1]);
                return null;
            case 11:
                return source.isCameraPermissionRequested();
            case 12:
                return source.isShowNfcSymbolConfirmationScreen();
            case 14:
                return source.getCity();
            case 15:
                return source.getInterviewId();
            case 16:
                source.setLastName((String) args[1]);
                return null;
            case 17:
                source.saveServerConfig((ResponseOnboardingStart) args[1]);
                return null;
            case 18:
                source.setHouseNumber((String) args[1]);
                return null;
            case 19:
                source.setFirstName((String) args[1]);
                return null;
            case 20:
                return source.getBirthDateSecondId();
            case 21:
                source.saveShowRetakeScreenForAutoCapture((Boolean) args[1]);
                return null;
            case 22:
                return source.getFeatureConfig();
            case 23:
                return source.getLastNameMrz();
            case 24:
                source.setAddress((String) args[1]);
                return null;
            case 25:
                source.saveEnableRotationOnRetakeScreen((Boolean) args[1]);
                return null;
            case 27:
                source.setPoaStreet((String) args[1]);
                return null;
            case 28:
                return source.getInterviewToken();
            case 30:
                return source.getGender();
            default:
                throw new IllegalArgumentException("no local call " + (first + second));
        }
    }

    public String getAddress() {
        return preferences.getString("address", null);
    }

    public void setAddress(String address) {
        preferences.edit().putString("address", address).apply();
    }

    public String getBirthDate() {
        return preferences.getString("birthDate", null);
    }

    public void setBirthDate(String birthDate) {
        preferences.edit().putString("birthDate", birthDate).apply();
    }

    public String getBirthDateSecondId() {
        return preferences.getString("birthDateSecondId", null);
    }

    public void setBirthDateSecondId(String birthDateSecondId) {
        preferences.edit().putString("birthDateSecondId", birthDateSecondId).apply();
    }

    public String getCity() {
        return preferences.getString("city", null);
    }

    public void setCity(String city) {
        preferences.edit().putString("city", city).apply();
    }

    public String getColony() {
        return preferences.getString("colony", null);
    }

    public void setColony(String colony) {
        preferences.edit().putString("colony", colony).apply();
    }

    public String getCurp() {
        return preferences.getString("curp", null);
    }

    public void setCurp(String curp) {
        preferences.edit().putString("curp", curp).apply();
    }

    public String getCurrentLocation() {
        return preferences.getString("currentLocation", null);
    }

    public void setCurrentLocation(String currentLocation) {
        preferences.edit().putString("currentLocation", currentLocation).apply();
    }

    public String getCustomerToken() {
        return preferences.getString("customerToken", null);
    }

    public void setCustomerToken(String customerToken) {
        preferences.edit().putString("customerToken", customerToken).apply();
    }

    public String getCustomerUUID() {
        return preferences.getString("customerUUID", null);
    }

    public void setCustomerUUID(String customerUUID) {
        preferences.edit().putString("customerUUID", customerUUID).apply();
    }

    public String getDocumentNumber() {
        return preferences.getString("documentNumber", null);
    }

    public void setDocumentNumber(String documentNumber) {
        preferences.edit().putString("documentNumber", documentNumber).apply();
    }

    public String getDocumentNumberSecondId() {
        return preferences.getString("documentNumberSecondId", null);
    }

    public void setDocumentNumberSecondId(String documentNumberSecondId) {
        preferences.edit().putString("documentNumberSecondId", documentNumberSecondId).apply();
    }

    public String getExpireAt() {
        return preferences.getString("expireAt", null);
    }

    public void setExpireAt(String expireAt) {
        preferences.edit().putString("expireAt", expireAt).apply();
    }

    public String getExpireAtSecondId() {
        return preferences.getString("expireAtSecondId", null);
    }

    public void setExpireAtSecondId(String expireAtSecondId) {
        preferences.edit().putString("expireAtSecondId", expireAtSecondId).apply();
    }

    public String getExternalCustomerId() {
        return preferences.getString("externalCustomerId", null);
    }

    public void setExternalCustomerId(String externalCustomerId) {
        preferences.edit().putString("externalCustomerId", externalCustomerId).apply();
    }

    public String getExternalId() {
        return preferences.getString("externalId", null);
    }

    public void setExternalId(String externalId) {
        preferences.edit().putString("externalId", externalId).apply();
    }

    public String getFirstName() {
        return preferences.getString("firstName", null);
    }

    public void setFirstName(String firstName) {
        preferences.edit().putString("firstName", firstName).apply();
    }

    public String getFullName() {
        return preferences.getString("fullName", null);
    }

    public void setFullName(String fullName) {
        preferences.edit().putString("fullName", fullName).apply();
    }

    public String getFullNameSecondId() {
        return preferences.getString("fullNameSecondId", null);
    }

    public void setFullNameSecondId(String fullNameSecondId) {
        preferences.edit().putString("fullNameSecondId", fullNameSecondId).apply();
    }

    public String getGender() {
        return preferences.getString("gender", null);
    }

    public void setGender(String gender) {
        preferences.edit().putString("gender", gender).apply();
    }

    public String getGivenNameMrz() {
        return preferences.getString("givenNameMrz", null);
    }

    public void setGivenNameMrz(String givenNameMrz) {
        preferences.edit().putString("givenNameMrz", givenNameMrz).apply();
    }

    public String getHouseNumber() {
        return preferences.getString("houseNumber", null);
    }

    public void setHouseNumber(String houseNumber) {
        preferences.edit().putString("houseNumber", houseNumber).apply();
    }

    public String getIdCic() {
        return preferences.getString("idCic", null);
    }

    public void setIdCic(String idCic) {
        preferences.edit().putString("idCic", idCic).apply();
    }

    public String getInterviewCode() {
        return preferences.getString("interviewCode", null);
    }

    public void setInterviewCode(String interviewCode) {
        preferences.edit().putString("interviewCode", interviewCode).apply();
    }

    public String getInterviewId() {
        return preferences.getString("interviewId", null);
    }

    public void setInterviewId(String interviewId) {
        preferences.edit().putString("interviewId", interviewId).apply();
    }

    public String getInterviewSessionId() {
        return preferences.getString("interviewSessionId", null);
    }

    public void setInterviewSessionId(String interviewSessionId) {
        preferences.edit().putString("interviewSessionId", interviewSessionId).apply();
    }

    public String getInterviewToken() {
        return preferences.getString("interviewToken", null);
    }

    public void setInterviewToken(String interviewToken) {
        preferences.edit().putString("interviewToken", interviewToken).apply();
    }

    public String getIssuingCountry() {
        return preferences.getString("issuingCountry", null);
    }

    public void setIssuingCountry(String issuingCountry) {
        preferences.edit().putString("issuingCountry", issuingCountry).apply();
    }

    public String getLastName() {
        return preferences.getString("lastName", null);
    }

    public void setLastName(String lastName) {
        preferences.edit().putString("lastName", lastName).apply();
    }

    public String getLastNameMrz() {
        return preferences.getString("lastNameMrz", null);
    }

    public void setLastNameMrz(String lastNameMrz) {
        preferences.edit().putString("lastNameMrz", lastNameMrz).apply();
    }

    public String getMiddleName() {
        return preferences.getString("middleName", null);
    }

    public void setMiddleName(String middleName) {
        preferences.edit().putString("middleName", middleName).apply();
    }

    public String getModelAndLibsPath() {
        return preferences.getString("modelAndLibsPath", null);
    }

    public void setModelAndLibsPath(String modelAndLibsPath) {
        preferences.edit().putString("modelAndLibsPath", modelAndLibsPath).apply();
    }

    public String getPoaCity() {
        return preferences.getString("poaCity", null);
    }

    public void setPoaCity(String poaCity) {
        preferences.edit().putString("poaCity", poaCity).apply();
    }

    public String getPoaState() {
        return preferences.getString("poaState", null);
    }

    public void setPoaState(String poaState) {
        preferences.edit().putString("poaState", poaState).apply();
    }

    public String getPoaStreet() {
        return preferences.getString("poaStreet", null);
    }

    public void setPoaStreet(String poaStreet) {
        preferences.edit().putString("poaStreet", poaStreet).apply();
    }

    public String getPoaPostalCode() {
        return preferences.getString("poaPostalCode", null);
    }

    public void setPoaPostalCode(String poaPostalCode) {
        preferences.edit().putString("poaPostalCode", poaPostalCode).apply();
    }

    public String getPostalCode() {
        return preferences.getString("postalCode", null);
    }

    public void setPostalCode(String postalCode) {
        preferences.edit().putString("postalCode", postalCode).apply();
    }

    public String getState() {
        return preferences.getString("state", null);
    }

    public void setState(String state) {
        preferences.edit().putString("state", state).apply();
    }

    public String getStreet() {
        return preferences.getString("street", null);
    }

    public void setStreet(String street) {
        preferences.edit().putString("street", street).apply();
    }

    public String getToken() {
        return preferences.getString("token", null);
    }

    public void setToken(String token) {
        preferences.edit().putString("token", token).apply();
    }

    public boolean isProcessNfcData() {
        return preferences.getBoolean("processNfcData", false);
    }

    public void saveProcessNfcData(boolean value) {
        preferences.edit().putBoolean("processNfcData", value).apply();
    }

    public boolean isShowRetakeScreenForAutoCapture() {
        return preferences.getBoolean("showRetakeScreenForAutoCapture", false);
    }

    public void saveShowRetakeScreenForAutoCapture(boolean value) {
        preferences.edit().putBoolean("showRetakeScreenForAutoCapture", value).apply();
    }

    public boolean isShowRetakeScreenForManualCapture() {
        return preferences.getBoolean("showRetakeScreenForManualCapture", false);
    }

    public void saveShowRetakeScreenForManualCapture(boolean value) {
        preferences.edit().putBoolean("showRetakeScreenForManualCapture", value).apply();
    }

    public boolean isShowNfcSymbolConfirmationScreen() {
        return preferences.getBoolean("showNfcSymbolConfirmationScreen", false);
    }

    public void saveShowNfcSymbolConfirmationScreen(boolean value) {
        preferences.edit().putBoolean("showNfcSymbolConfirmationScreen", value).apply();
    }

    public boolean isExternalTokenUsed() {
        return preferences.getBoolean("externalTokenUsed", false);
    }

    public void saveExternalTokenUsage(boolean value) {
        preferences.edit().putBoolean("externalTokenUsed", value).apply();
    }

    public boolean isCameraPermissionRequested() {
        return preferences.getBoolean("cameraPermissionRequested", false);
    }

    public void setCameraPermissionRequested(boolean value) {
        preferences.edit().putBoolean("cameraPermissionRequested", value).apply();
    }

    public boolean isEnabledRotationOnRetakeScreen() {
        return preferences.getBoolean("rotationOnRetakeScreenEnabled", false);
    }

    public void saveEnableRotationOnRetakeScreen(boolean value) {
        preferences.edit().putBoolean("rotationOnRetakeScreenEnabled", value).apply();
    }

    public IdScan.IdType getIdType(IdCategory category) {
        String name = preferences.getString("idType" + category.name(), null);
        return name == null ? null : IdScan.IdType.valueOf(name);
    }

    public void saveIdType(IdScan.IdType type, IdCategory category) {
        preferences.edit().putString("idType" + category.name(), type == null ? null : type.name()).apply();
    }

    public IdScan.IdType getNfcIdType() {
        String name = preferences.getString("nfcIdType", null);
        return name == null ? null : IdScan.IdType.valueOf(name);
    }

    public void saveNfcIdType(IdScan.IdType type) {
        preferences.edit().putString("nfcIdType", type == null ? null : type.name()).apply();
    }

    public IdScanResult getIdFrontResult() {
        return idFrontResult;
    }

    public void saveIdFrontResult(IdScanResult result) {
        idFrontResult = result;
    }

    public IdScanResult getIdBackResult() {
        return idBackResult;
    }

    public void saveIdBackResult(IdScanResult result) {
        idBackResult = result;
    }

    public CommonConfig getPersistedCommonConfig() {
        return commonConfig;
    }

    public void saveCommonConfig(CommonConfig config) {
        commonConfig = config;
    }

    public SessionConfig getPersistedSessionConfig() {
        return sessionConfig;
    }

    public void saveSessionConfig(SessionConfig config) {
        sessionConfig = config;
    }

    public ResponseOnboardingStart getPersistedServerConfig() {
        return serverConfig;
    }

    public void saveServerConfig(ResponseOnboardingStart start) {
        serverConfig = start;
    }

    public Single<Map<String, Boolean>> getFeatureConfig() {
        return database.featureConfigDao().getAll().map(list -> {
            Map<String, Boolean> map = new HashMap<>();
            for (FeatureConfig config : list) {
                map.put(config.getFeature(), config.getEnabled());
            }
            return map;
        });
    }

    public void saveFeatureConfig(Map<String, Boolean> map) {
        database.featureConfigDao().deleteAll().blockingAwait();
        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            database.featureConfigDao().insert(new FeatureConfig(0, entry.getKey(), entry.getValue())).blockingGet();
        }
    }

    public Maybe<List<FaceInfo>> getFaces() {
        return database.faceInfoDao().getFaceInfos();
    }

    public Maybe<List<FaceInfo>> getFacesByCustomerId(String customerUUID) {
        return database.faceInfoDao().getFaceInfosByCustomerUUID(customerUUID);
    }

    public Maybe<String> getCustomerUUIDByTemplateId(String templateId) {
        return database.faceInfoDao().getCustomerUUID(templateId);
    }

    public void setFaces(List<FaceInfo> faces) {
        database.faceInfoDao().deleteFaceInfos().andThen(database.faceInfoDao().setFaceInfos(faces)).blockingAwait();
    }

    public void addFace(FaceInfo face) {
        database.faceInfoDao().addFaceInfo(face).blockingAwait();
    }

    public void removeFace(String customerUUID) {
        database.faceInfoDao().removeFaceInfo(customerUUID).blockingAwait();
    }

    public TemplateModel getTemplate() {
        return database.templateModelDao().getTemplate();
    }

    public List<TemplateModel> getAllTemplates() {
        return database.templateModelDao().getAll();
    }

    public File getImagesDirectory() {
        return directory(application.getExternalFilesDir(null), "images");
    }

    public File getInternalImagesDirectory() {
        return directory(application.getFilesDir(), "images");
    }

    public File getDownloadsDirectory() {
        return directory(application.getExternalFilesDir(null), "downloads");
    }

    public File getScreenRecordingsDirectory() {
        return directory(application.getExternalFilesDir(null), "screen_recordings");
    }

    private File directory(File parent, String name) {
        File dir = new File(parent != null ? parent : application.getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }

    public DeviceFingerprint getDeviceFingerprint() {
        DeviceFingerprint fingerprint = new DeviceFingerprint();
        fingerprint.setDeviceModel(Build.MODEL);
        fingerprint.setOsVersion(Build.VERSION.SDK_INT);
        return fingerprint;
    }

    // Clears what the session stored; the faces and templates stay.
    public void clearSession() {
        preferences.edit().clear().apply();
        commonConfig = null;
        sessionConfig = null;
        serverConfig = null;
        idFrontResult = null;
        idBackResult = null;
    }
}
