/*
 * Carries one attribution result as five public string fields, which the constructor fills in the
 * order network, campaign, adgroup, creative, adid.
 */
package com.peldafen.base.attribution;

/**
 * The attribution reported to the game, written and read as JSON by Gson.
 */
public class SimpleAttributionInfo {

    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String adid;

    public SimpleAttributionInfo(String network, String campaign, String adgroup, String creative, String adid) {
        this.network = network;
        this.campaign = campaign;
        this.adgroup = adgroup;
        this.creative = creative;
        this.adid = adid;
    }
}
