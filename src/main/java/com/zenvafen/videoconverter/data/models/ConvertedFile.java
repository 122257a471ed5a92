/*
 * Stores one conversion as a greenDAO entity. The first constructor starts a record from the
 * chosen input and output paths, and the second sets every column as stored. The getters and
 * setters let callers update status, URLs and progress. isFormatValid checks an input extension
 * against the fixed list, and isCompleted compares status with STATUS_COMPLETED.
 */
package com.zenvafen.videoconverter.data.models;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * One conversion of the history: its input, its output and how far it got.
 */
@Entity
public class ConvertedFile {

    /** Set when the converted file is in place. */
    public static final int STATUS_COMPLETED = 4;

    /** Input formats that the app converts. */
    private static final List<String> VALID_FORMATS = Arrays.asList("avi", "flv", "gif", "mov", "mp4", "mpg", "wmv");

    /**
     * A Long so it can be null for a record not yet stored; with autoincrement the database picks
     * the value.
     */
    @Id(autoincrement = true)
    private Long id;
    private String sourcePath;
    private String outputPath;
    private Date lastModified;
    /**
     * Starts at 0 in a new record, and isCompleted is true only for STATUS_COMPLETED.
     */
    private int status;
    private int host;
    private String processID;
    private String processUrl;
    private String uploadUrl;
    private String downloadUrl;
    private String inputFormat;
    private String outputName;
    private String outputFormat;
    private int uploadPercentage;
    private int downloadPercentage;
    /**
     * Like the two percentages, starts at 0 in a new record.
     */
    private int retryCount;

    /** A new conversion of sourcePath into outputPath (folder and name) with the given format. */
    public ConvertedFile(String sourcePath, String outputPath, String extension) {
        this.sourcePath = sourcePath;
        this.outputPath = outputPath;
        // Set to the time the record is built and changed nowhere else in this class, so callers
        // update it with setLastModified.
        this.lastModified = new Date();
        String sourceName = new File(sourcePath).getName();
        // Takes everything after the last dot of the file name, keeping its case. "clip.MP4" gives
        // "MP4", which isFormatValid rejects. A name with no dot, such as "clip", gives the whole
        // name, since lastIndexOf returns -1 and the substring starts at 0.
        this.inputFormat = sourceName.substring(sourceName.lastIndexOf('.') + 1);
        // The last path segment of outputPath, so "x/b.avi" gives "b.avi".
        this.outputName = new File(outputPath).getName();
        // Stored as given; nothing here checks it against VALID_FORMATS.
        this.outputFormat = extension;
    }

    /**
     * Derives nothing: every value, including id and lastModified, is taken as passed, so a record
     * read back keeps its stored state.
     */
    public ConvertedFile(Long id, String sourcePath, String outputPath, Date lastModified, int status, int host,
                         String processID, String processUrl, String uploadUrl, String downloadUrl,
                         String inputFormat, String outputName, String outputFormat, int uploadPercentage,
                         int downloadPercentage, int retryCount) {
        this.id = id;
        this.sourcePath = sourcePath;
        this.outputPath = outputPath;
        this.lastModified = lastModified;
        this.status = status;
        this.host = host;
        this.processID = processID;
        this.processUrl = processUrl;
        this.uploadUrl = uploadUrl;
        this.downloadUrl = downloadUrl;
        this.inputFormat = inputFormat;
        this.outputName = outputName;
        this.outputFormat = outputFormat;
        this.uploadPercentage = uploadPercentage;
        this.downloadPercentage = downloadPercentage;
        this.retryCount = retryCount;
    }

    /**
     * An exact, case-sensitive match against VALID_FORMATS, so "MP4" and null both give false.
     */
    public static boolean isFormatValid(String format) {
        return VALID_FORMATS.contains(format);
    }

    public boolean isCompleted() {
        return status == STATUS_COMPLETED;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getHost() {
        return host;
    }

    public void setHost(int host) {
        this.host = host;
    }

    public String getProcessID() {
        return processID;
    }

    public void setProcessID(String processID) {
        this.processID = processID;
    }

    public String getProcessUrl() {
        return processUrl;
    }

    public void setProcessUrl(String processUrl) {
        this.processUrl = processUrl;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getInputFormat() {
        return inputFormat;
    }

    public void setInputFormat(String inputFormat) {
        this.inputFormat = inputFormat;
    }

    public String getOutputName() {
        return outputName;
    }

    public void setOutputName(String outputName) {
        this.outputName = outputName;
    }

    public String getOutputFormat() {
        return outputFormat;
    }

    public void setOutputFormat(String outputFormat) {
        this.outputFormat = outputFormat;
    }

    public int getUploadPercentage() {
        return uploadPercentage;
    }

    public void setUploadPercentage(int uploadPercentage) {
        this.uploadPercentage = uploadPercentage;
    }

    public int getDownloadPercentage() {
        return downloadPercentage;
    }

    public void setDownloadPercentage(int downloadPercentage) {
        this.downloadPercentage = downloadPercentage;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
