/*
 * Keeps log files in a folder under the JVM temp directory, writing text to a single active file
 * that starts with a metadata header. That file is renamed into a timestamped archive when handed
 * over for archiving, or when its header no longer matches the current one. Archives are uploaded
 * one at a time through LogUploader while the rest wait in a FIFO queue that the upload callbacks
 * drain, and the oldest archives beyond LogConfig's file count are deleted. filesLock guards file
 * operations and the pendingUploads monitor guards the queue and the in-flight file; where both
 * are held, pendingUploads is taken first. Listing the folder also deletes any file that is
 * neither the active log nor a well-formed archive.
 */
package com.amazon.switchyard.logging;

import javax.inject.Inject;
import javax.inject.Singleton;
import com.google.common.base.Charsets;
import com.google.common.io.Closer;
import com.google.common.io.Files;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;

@Singleton
class LogFileManager implements LogUploader.UploadObserver {

    /**
     * The pattern holds year, month, day, a literal T, hours, minutes, seconds, milliseconds and a
     * literal Z. It contains no dashes, so archive names split into exactly three dash-separated
     * parts, and the filter uses the same pattern to parse names back.
     */
    static final String ISO_8601_DATE_FORMAT = "yyyyMMdd'T'HHmmss.SSS'Z'";

    // Log file name is composed of the following: a prefix, the archive date and a sequence number.
    // Increasing sequence numbers ensures that multiple logs rotated in the same currentTimeMillis
    // don't collide and ensures natural sorting for the log archive date using this file name format.
    static final String ACTIVE_LOG_NAME = "active-log";
    /**
     * Archive names read "log-", the formatted date, "-", then the sequence zero-padded to four
     * digits, so sequence 7 becomes "0007". With fixed-width fields, sorting names as strings
     * orders them by date and then by sequence.
     */
    static final String ARCHIVED_LOG_FORMAT = "log-%s-%04d";

    static final String LOG_FOLDER_NAME = "com.amazon.switchyard.logging";

    private static final String TAG = LogFileManager.class.getName();

    private final Object filesLock = new Object();
    private final Queue<File> pendingUploads = new LinkedList<File>();
    private final LogConfig logConfig;
    private final LogCallbacks logCallbacks;
    private final LogUploader uploader;
    private final RemoteLoggingSdkEventPublisher remoteLoggingSdkEventPublisher;
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(ISO_8601_DATE_FORMAT, Locale.US);
    private final FilenameFilter archiveLogFileNameFilter = new ArchivedLogFileNameFilter();
    /**
     * The archive currently handed to the uploader, or null when no upload is in flight; it is
     * changed only while the pendingUploads monitor is held.
     */
    private File uploadingLogFile = null;
    private LogHeader logHeader;

    /**
     * Internal APIs
     */

    @Inject
    LogFileManager(LogConfig logConfig, LogCallbacks logCallbacks, LogUploader uploader,
                   RemoteLoggingSdkEventPublisher remoteLoggingSdkEventPublisher, LogHeader logHeader) {
        this.logConfig = logConfig;
        this.logCallbacks = logCallbacks;
        this.uploader = uploader;
        this.remoteLoggingSdkEventPublisher = remoteLoggingSdkEventPublisher;
        this.logHeader = logHeader;
    }

    /**
     * Resolves the folder on every call and recreates it if missing. A plain file occupying the
     * path is deleted first, and an IllegalStateException is thrown when the directory still
     * cannot be made.
     */
    File getLogFolder() {
        String logDir = System.getProperty("java.io.tmpdir");
        File logFolder = new File(logDir, LOG_FOLDER_NAME);
        if (!logFolder.exists() || logFolder.isFile()) {
            logFolder.delete(); // Ensure that it isn't a dangling file
            if (!logFolder.mkdir()) {
                throw new IllegalStateException("Unable to create folder in temp dir to store log files, folder name:"
                        + logFolder.getAbsolutePath());
            }
        }
        return logFolder;
    }

    /**
     * Rotation runs before the existence check, so a file with a stale header is moved aside and a
     * new one is created with the current header. A newly created file gets its header
     * immediately, while an existing file is returned as is.
     */
    File getActiveLogFile() throws IOException {
        synchronized (filesLock) {
            rotateActiveLogFileIfHeaderChanged();
            File activeLog = new File(getLogFolder(), ACTIVE_LOG_NAME);
            if (!activeLog.exists()) {
                activeLog.createNewFile();
                writeHeader(activeLog);
            }

            return activeLog;
        }
    }

    private void rotateActiveLogFileIfHeaderChanged() {
        synchronized (filesLock) {
            File activeLog = new File(getLogFolder(), ACTIVE_LOG_NAME);
            // Any difference between the freshly built header and the metadata read back from the
            // file archives it, so new messages are never appended under an outdated header.
            if (activeLog.exists() && !logHeader.createHeader().equals(logHeader.readMetadata(activeLog))) {
                // device info changed since last msg in active log... archive
                archiveLogFile(activeLog);
            }
        }
    }

    private void writeHeader(File file) throws IOException {
        // Closer closes the stream even when a write throws. The stream is opened without append,
        // so the metadata and custom header land at the start of the file.
        Closer closer = Closer.create();
        try {
            FileOutputStream fos = closer.register(new FileOutputStream(file));
            fos.write(logHeader.createMetadata().getBytes(Charsets.UTF_8));
            writeCustomHeader(fos);
        } finally {
            closer.close();
        }
    }

    /**
     * {@link LogCallbacks#getCustomHeader()} can throw, we need to sanitize it and make sure a
     * blown custom header never prevents other logs from being saved.
     */
    private void writeCustomHeader(FileOutputStream fos) throws IOException {
        // Only write if the header has been defined
        if (logCallbacks == null) {
            return;
        }

        String customHeader;
        try {
            customHeader = logCallbacks.getCustomHeader();
            if (customHeader != null) {
                int customHeaderLength = customHeader.length();
                // This check counts characters against half the configured file size. With the
                // default of 250000, a custom header longer than 125000 characters is replaced by
                // a short note giving its length.
                if (customHeaderLength > logConfig.getRotatedLogFileSize() / 2) {
                    customHeader = String.format(Locale.US,
                            "Dropped custom header because it's length:%d bytes was larger than half the file.",
                            customHeaderLength);
                }
            }
        } catch (Exception e) {
            // Any failure from the callback becomes the header text itself, so the new log file is
            // still created and written.
            customHeader = "Exception generating custom header:\n" + e.toString();
        }

        // A null header from the callback writes no ApplicationMetaData section at all.
        if (customHeader != null) {
            fos.write("[ApplicationMetaData]\n".getBytes(Charsets.UTF_8));
            fos.write(customHeader.getBytes(Charsets.UTF_8));
            fos.write("\n".getBytes(Charsets.UTF_8));
        }
    }

    /**
     * Order matters here. Archiving first puts the file in the listing that the upload pass
     * queues, and pruning runs last, after uploadingLogFile is set, so the archive in flight is
     * skipped.
     */
    public void onLogFileReadyForArchive(File logFile) {
        archiveLogFile(logFile);
        maybeUploadFiles();
        maybeDeleteOldLogs();
    }

    private void archiveLogFile(File logFile) {
        // The timestamp is formatted once and the loop counts sequence numbers up from 0 until a
        // name is free. Two rotations in the same millisecond produce sequence 0000 and then 0001.
        String formattedDate = simpleDateFormat.format(new Date());

        // Pick the first sequence number not yet used for this archive date
        synchronized (filesLock) {
            int prefix = 0;
            File newFile;
            do {
                String newFileName = String.format(Locale.US, ARCHIVED_LOG_FORMAT, formattedDate, prefix++);
                newFile = new File(getLogFolder(), newFileName);
            } while(newFile.exists());

            try {
                // If the move throws, the file stays where it was and no archive event is
                // recorded; the size is read from the new path after the move.
                Files.move(logFile, newFile.getAbsoluteFile());
                double filesize = newFile.length();
                String filename = newFile.getName();
                remoteLoggingSdkEventPublisher.recordLogFileArchivedEvent(filename, filesize);
            } catch (IOException e) {
                // Move failed, log not archived for upload
            }
        }
    }

    private void maybeUploadFiles() {
        if (logConfig.isUploadOn()) {
            uploadFilesToClearDisk();
        }
    }

    private void maybeDeleteOldLogs() {
        synchronized (pendingUploads) {
            synchronized (filesLock) {
                ArrayList<File> sortedArchives = getArchivedLogFilesOldestToNewest();
                // This is zero or negative when within the limit, in which case nothing is
                // deleted. Six archives with a limit of four give two deletions from the oldest
                // end, passing over the file being uploaded, so if the oldest is in flight the
                // second and third oldest go instead.
                int numberOfLogsToDelete = sortedArchives.size() - logConfig.getMaxRotatedLogCount();
                int filesDeleted = 0;

                for (int i = 0; filesDeleted < numberOfLogsToDelete && i < sortedArchives.size(); i++) {
                    File logFile = sortedArchives.get(i);
                    // Don't delete the log currently being uploaded
                    if (!logFile.equals(uploadingLogFile)) {
                        // Removing the file from the queue keeps a deleted file from being handed
                        // to the uploader later.
                        pendingUploads.remove(logFile);
                        deleteFileAndRecordWithReason(logFile, "oldFile");
                        filesDeleted++;
                    }
                }
            }
        }
    }

    /**
     * Walks archives oldest first, skipping any already queued or in flight; if nothing is
     * uploading, the first such file starts uploading and the rest are queued. For example, with
     * no upload running and archives A, B and C, A is sent, B and C wait, and the recorded count
     * is 3.
     */
    void uploadFilesToClearDisk() {
        synchronized (pendingUploads) {
            synchronized (filesLock) {
                ArrayList<File> sortedLogs = getArchivedLogFilesOldestToNewest();
                // Queue up log files to be uploaded
                for (File logFile : sortedLogs) {
                    if (!pendingUploads.contains(logFile) && !logFile.equals(uploadingLogFile)) {
                        if (uploadingLogFile == null) {
                            uploadingLogFile = logFile;
                            uploader.uploadLogsAsync(logFile, this);
                        }
                        else {
                            pendingUploads.offer(logFile);
                        }
                    }
                }

                // Pending files plus the one currently uploading, if any
                double totalLogsToBeUploaded = pendingUploads.size() + (uploadingLogFile == null ? 0 : 1);
                remoteLoggingSdkEventPublisher.recordSdkInitiatedUploadEvent(totalLogsToBeUploaded);
            }
        }
    }

    /**
     * Listing runs the filter, so every call also deletes stray files from the folder as a side
     * effect.
     */
    ArrayList<File> getArchivedLogFilesOldestToNewest() {
        synchronized (filesLock) {
            // List files included in the log directory that are a part of the provided filter
            String[] filesInLogFolder = getLogFolder().list(archiveLogFileNameFilter);
            // File.list returns null when the folder cannot be read, which yields an empty list
            // instead.
            if (filesInLogFolder != null) {
                // Sort the list based on the natural ordering of the archived file naming format
                Arrays.sort(filesInLogFolder);
                ArrayList<File> logFiles = new ArrayList<File>(filesInLogFolder.length);
                for (String fileName : filesInLogFolder) {
                    logFiles.add(new File(getLogFolder(), fileName));
                }
                return logFiles;
            }

            return new ArrayList<File>();
        }
    }

    /**
     * The next queued file is started before the finished one is deleted with reason
     * "uploadSuccess"; the two steps take the two locks one after the other, never nested.
     */
    @Override
    public void onUploadSucceeded(File logFile) {
        beginNextUpload();
        synchronized (filesLock) {
            deleteFileAndRecordWithReason(logFile, "uploadSuccess");
        }
    }

    /**
     * Only the in-flight marker is cleared here; the failed file stays on disk and queued files
     * are not started. On the next uploadFilesToClearDisk pass, the failed file is neither queued
     * nor in flight, so it is picked up again.
     */
    @Override
    public void onUploadFailed(File logFile) {
        synchronized (pendingUploads) {
            uploadingLogFile = null;
        }
    }

    private void beginNextUpload() {
        synchronized (pendingUploads) {
            // An empty queue yields null, which marks the manager as idle.
            File nextFile = pendingUploads.poll();
            uploadingLogFile = nextFile;
            if (nextFile != null) {
                uploader.uploadLogsAsync(nextFile, this);
            }
        }
    }

    private void deleteFileAndRecordWithReason(File file, String reason) {
        // Size and name are read before deleting because File.length reports 0 once the file is
        // gone.
        double fileSizeInBytes = file.length();
        String filename = file.getName();
        file.delete();
        remoteLoggingSdkEventPublisher.recordLogFileDeletionEvent(reason, fileSizeInBytes, filename);
    }

    private class ArchivedLogFileNameFilter implements FilenameFilter {

        @Override
        public boolean accept(File currentDirectory, String name) {
            if (isArchivedLogFile(name)) {
                return true;
            }
            // Anything that is neither an archive nor the active log is deleted with reason
            // "unknownFile" while the folder is being listed.
            if (!LogFileManager.ACTIVE_LOG_NAME.equals(name)) {
                deleteFileAndRecordWithReason(new File(currentDirectory, name), "unknownFile");
            }
            return false;
        }

        private boolean isArchivedLogFile(String logFileName) {
            // A valid name splits into exactly three parts, so "log-<date>-0003" gives "log", the
            // date and "0003". The date must then parse with the shared format, the first part
            // must be "log", and the last part must parse as an int.
            String[] tokens = logFileName.split("-");

            if (tokens.length != 3) {
                return false;
            }

            String prefix = tokens[0];
            String logDate = tokens[1];
            String prefixNumberNumber = tokens[2];

            try {
                simpleDateFormat.parse(logDate);
            }
            catch (ParseException e) {
                return false;
            }

            if (!"log".equals(prefix)) {
                return false;
            }

            try {
                Integer.parseInt(prefixNumberNumber);
            }
            catch (NumberFormatException e) {
                return false;
            }

            return true;
        }
    }
}
