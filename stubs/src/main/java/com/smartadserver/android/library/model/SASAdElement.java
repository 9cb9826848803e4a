// Stand-in for the SmartAdServer SDK's SASAdElement (no registry serves the SDK): a loaded ad,
// which the stand-in never delivers.
package com.smartadserver.android.library.model;

public class SASAdElement {
}
