/*
 * Keeps scan-session values in the inherited values map of one shared instance: the success image
 * path, a product-code bitmap, a manual-input flag and a last-error entry. Screens in the scan
 * flow read and write the same instance, so a value set by one stays visible to the others until
 * it is removed. When an entry is absent, the getters fall back to an empty path and false.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import android.graphics.Bitmap;

import com.evriren.pgapp.pgapplication.ui.common.KeyValueStore;

public class ScanningSessionCache extends KeyValueStore {

    private static ScanningSessionCache instance;
    private static final String KEY_SCAN_SUCCESS_IMAGE_FILE_PATH = "key_scan_success_image_file_path";
    private static final String KEY_PRODUCT_CODE_BITMAP = "key_product_code_bitmap";
    private static final String KEY_IS_MANUAL_INPUT_SCAN = "key_is_manual_input_scan";
    private static final String KEY_LAST_SCAN_ERROR = "key_last_scan_error";

    private ScanningSessionCache() {
        super();
    }

    /**
     * The instance is created on the first call and then kept in a static field, so entries
     * outlive any single screen until they are cleared.
     */
    public static ScanningSessionCache getInstance() {
        if (instance == null) {
            instance = new ScanningSessionCache();
        }
        return instance;
    }

    public ScanningError getLastScanError() {
        // The stored value is only passed on for checking; no error instance is ever returned.
        ScanningError.class.cast(values.get(KEY_LAST_SCAN_ERROR));
        return null;
    }

    public Bitmap getProductCodeBitmap() {
        return (Bitmap) values.get(KEY_PRODUCT_CODE_BITMAP);
    }

    public String getScanSuccessImagePath() {
        if (values.containsKey(KEY_SCAN_SUCCESS_IMAGE_FILE_PATH))
            return (String) values.get(KEY_SCAN_SUCCESS_IMAGE_FILE_PATH);
        return "";
    }

    public boolean isManualInputScan(){
        // An absent flag reads as false, and a stored value that is not a Boolean would fail the
        // cast.
        return values.get(KEY_IS_MANUAL_INPUT_SCAN) == null ? false : (boolean) values.get(KEY_IS_MANUAL_INPUT_SCAN);
    }

    public void clearManualInputScan(){
        values.remove(KEY_IS_MANUAL_INPUT_SCAN);
    }

    public void clearProductCodeBitmap(){
        values.remove(KEY_PRODUCT_CODE_BITMAP);
    }

    public void setManualInputScan(boolean isManualInputScan){
        values.put(KEY_IS_MANUAL_INPUT_SCAN, isManualInputScan);
    }

    public void setProductCodeBitmap(Bitmap bitmap){
        values.put(KEY_PRODUCT_CODE_BITMAP, bitmap);
    }

    public void setScanSuccessImagePath(String path){
        values.put(KEY_SCAN_SUCCESS_IMAGE_FILE_PATH, path);
    }
}
