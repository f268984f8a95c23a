// Stand-in for the AMap location SDK (the device: the fix comes from the run's setting -Damap.fix=lat,lng[,address]).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String FIX_PROPERTY = "amap.fix";
    // Error code of a result when no fix can be made.
    public static final int ERROR_CODE_FAILURE = 13;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (started && listener != null) {
                listener.onLocationChanged(readFix());
            }
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new Exception("context is null");
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    // Delivers one location on the main thread.
    public void startLocation() {
        started = true;
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    // Stops and lets go of the listener; the client is not used again.
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    public boolean isStarted() {
        return started;
    }

    // Reads "lat,lng[,address]"; without it (or unreadable) the result is a failed fix.
    private static AMapLocation readFix() {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        String fix = System.getProperty(FIX_PROPERTY);
        String[] parts = fix == null ? new String[0] : fix.split(",", 3);
        try {
            if (parts.length < 2) {
                throw new NumberFormatException("no " + FIX_PROPERTY + " setting");
            }
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.setAddress(parts.length > 2 ? parts[2].trim() : "");
            location.setErrorCode(0);
            location.setErrorInfo("success");
        } catch (NumberFormatException e) {
            location.setErrorCode(ERROR_CODE_FAILURE);
            location.setErrorInfo("定位失败：没有可用的定位结果（" + e.getMessage() + "）");
        }
        return location;
    }
}
