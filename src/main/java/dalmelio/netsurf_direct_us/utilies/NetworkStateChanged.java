/*
 * Carries a connectivity flag that is set at construction and read back through
 * isInternetConnected.
 */
package dalmelio.netsurf_direct_us.utilies;

public class NetworkStateChanged {
    private boolean mIsInternetConnected;

    public NetworkStateChanged(boolean isConnected){
        mIsInternetConnected = isConnected;
    }

    public boolean isInternetConnected(){
        return mIsInternetConnected;
    }
}
