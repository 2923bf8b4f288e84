// Stand-in for DxLoadingButton (com.dx.dxloadingbutton.lib), which no served registry provides.
package com.dx.dxloadingbutton.lib;

public enum AnimationType {
    SUCCESSFUL
}
