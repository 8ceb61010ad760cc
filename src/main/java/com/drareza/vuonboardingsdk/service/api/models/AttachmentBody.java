/*
 * Holds one attachment as an image string plus a type label. The two-argument constructor takes
 * the image first and the type second, the reverse of the field order, so swapped arguments would
 * mislabel the attachment.
 */
package com.drareza.vuonboardingsdk.service.api.models;

public class AttachmentBody {
    private String attachmentType;
    private String image;

    public AttachmentBody(String image, String attachmentType) {
        setAttachmentType(attachmentType);
        this.image = image;
    }

    public AttachmentBody() {
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public String getImage() {
        return image;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
