// Stand-in for AwesomeValidation (com.basgeekball.awesomevalidation), which no served registry provides.
package com.basgeekball.awesomevalidation;

public enum ValidationStyle {
    UNDERLABEL
}
