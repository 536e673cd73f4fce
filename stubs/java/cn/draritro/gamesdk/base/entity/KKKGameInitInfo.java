/* Stand-in for the 3K channel SDK's init settings (the 3K SDK can't be had here); it prints what it holds. */
package cn.draritro.gamesdk.base.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class KKKGameInitInfo {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setLandScape(boolean landScape) {
        values.put("landScape", landScape);
    }

    public void setFloatPosition(int floatPosition) {
        values.put("floatPosition", floatPosition);
    }

    public void setRate(int rate) {
        values.put("rate", rate);
    }

    public void setProductName(String productName) {
        values.put("productName", productName);
    }

    public void setDebug(boolean debug) {
        values.put("debug", debug);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
