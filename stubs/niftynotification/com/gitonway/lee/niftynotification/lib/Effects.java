// Stand-in for NiftyNotification (com.gitonway.lee.niftynotification.lib), which no served registry provides.
package com.gitonway.lee.niftynotification.lib;

public enum Effects {
    standard
}
