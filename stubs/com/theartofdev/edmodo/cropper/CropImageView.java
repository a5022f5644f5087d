/*
 * Stand-in for android-image-cropper's CropImageView, which no registry here serves: only the
 * option types this app passes to CropImage.activity(); the crop view itself is not reproduced.
 */
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    public enum CropShape {
        RECTANGLE, OVAL
    }
}
