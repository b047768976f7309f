// Stand-in for MPAndroidChart 2.x's YAxis (not served here): whether LineChart draws the axis's
// value labels.
package com.github.mikephil.charting.components;

public class YAxis {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
