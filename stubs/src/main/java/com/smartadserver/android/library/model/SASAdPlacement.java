// Stand-in for the SmartAdServer SDK's SASAdPlacement (no registry serves the SDK): the ids of an
// ad placement, which the stand-in manager never sends anywhere.
package com.smartadserver.android.library.model;

public class SASAdPlacement {
    /**
     * All four arguments are discarded.
     */
    public SASAdPlacement(int siteId, String pageId, long formatId, String keywordTargeting) {
    }
}
