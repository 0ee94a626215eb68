/*
 * Serializable contract for an issue report: read access to its id, text, labels, severity and
 * type, plus editing of the summary, description, severity, labels, screenshot, a string-keyed
 * attribute map and attachments, and a video export that reports through a q_2.
 */
package com.jalvibex.library.contracts.exchange;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import com.jalvibex.library.data.IssueSeverity;
import com.jalvibex.library.data.IssueType;
import com.jalvibex.library.q_2;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Keep
public interface Report extends Serializable {
    String getId();
    String getDescription();
    String getSummary();
    List<String> getLabels();
    IssueSeverity getSeverity();
    IssueType getType();

    void setSummary(String summary);
    void setDescription(String description);
    void setSeverity(IssueSeverity issueSeverity);

    void addLabel(String label);
    void clearLabels();

    Bitmap getScreenshot();
    void setScreenshot(Bitmap screenshot);
    boolean isScreenshotChanged();

    void setAttribute(String key, Object attribute);
    void removeAttribute(String key);
    void clearAllAttribute();
    Map<String, Object> getAttributes();

    List<Attachment> getAttachments();
    void clearAttachments();
    Attachment createAndAddAttachment(byte[] bytes);
    Attachment createAndAddAttachment(String fileName);
    Attachment createAndAddAttachmentFromFile(String fileName);

    void addCustomAttachment(Attachment attachment);
    void exportVideo(String outputPath, q_2 resultCallback);
}
