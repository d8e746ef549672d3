/*
 * Writes and parses the plain-text metadata block that heads a log file. createHeader gathers the
 * build number, device id and user id from the injected device info and config, plus the OS build
 * fields, into a Header. createMetadata renders a Header as a "[Metadata]" line, then nine "Key:
 * value" lines in a fixed order, then a blank line. readMetadata reads those lines back into a
 * Header by position, so the two methods must keep the same field order. Header's equals and
 * hashCode let a parsed header be compared with a freshly built one.
 */
package com.amazon.switchyard.logging;

import android.os.Build;

import javax.inject.Inject;
import com.google.common.base.Charsets;
import com.google.common.io.Closer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

class LogHeader {

    private final LogDeviceInfo logDeviceInfo;
    private final LogConfig logConfig;

    @Inject
    LogHeader(LogDeviceInfo logDeviceInfo, LogConfig logConfig) {
        this.logDeviceInfo = logDeviceInfo;
        this.logConfig = logConfig;
    }

    /**
     * The field order here must match the order in which readMetadata reads lines, since parsing
     * goes by position, not by key. A null field is written as the text "null" and reads back as
     * that string. For example, osVersion "10" becomes the line "OS Version: 10".
     */
    @Nonnull
    String createMetadata(Header header) {
        return "[Metadata]"
                + '\n' + "BuildNumber: " + header.buildNumber
                + '\n' + "Device UUID: " + header.deviceUuid
                + '\n' + "User id: " + header.userId
                + '\n' + "SystemVersion: " + header.systemVersion
                + '\n' + "OS Version: " + header.osVersion
                + '\n' + "Brand: " + header.brand
                + '\n' + "Manufacturer: " + header.manufacturer
                + '\n' + "BuildType: " + header.buildType
                + '\n' + "BuildTags: " + header.buildTags
                + '\n' + '\n';
    }

    /**
     * Each call builds a new header, so values such as a changed user id are read again every
     * time.
     */
    @Nonnull
    String createMetadata() {
        return createMetadata(createHeader());
    }

    /**
     * deviceUuid is filled from getDeviceId and systemVersion from Build.DISPLAY, so the labels
     * createMetadata writes do not match the Build field names.
     */
    Header createHeader() {
        return new Header(logDeviceInfo.getBuildNumber(), logDeviceInfo.getDeviceId(), logConfig.getUserId(),
                Build.DISPLAY, Build.VERSION.RELEASE, Build.BRAND, Build.MANUFACTURER, Build.TYPE, Build.TAGS);
    }

     /**
      * Returns null when the first line is not exactly "[Metadata]", which includes an empty file.
      * It also returns null when opening or reading throws an IOException, such as for a missing
      * file. If the file ends early, the missing fields become "" rather than null.
      */
     @Nullable
     Header readMetadata(File file) {
        // Closer closes every registered stream in reverse order in the finally block, which also
        // runs after the early returns.
        Closer closer = Closer.create();
        try {
            FileInputStream fileInputStream = closer.register(new FileInputStream(file));
            InputStreamReader inputStreamReader = closer.register(new InputStreamReader(fileInputStream,
                    Charsets.UTF_8));
            BufferedReader bufferedReader = closer.register(new BufferedReader(inputStreamReader));

            String line = bufferedReader.readLine();

            // Comparing against the constant keeps a null line from end of file from throwing.
            if (!"[Metadata]".equals(line)) {
                return null;
            }

            // The key text of each line is ignored; only its position decides which field it
            // fills.
            String buildNumber = getMetadata(bufferedReader.readLine());
            String deviceId = getMetadata(bufferedReader.readLine());
            String userId = getMetadata(bufferedReader.readLine());
            String systemVersion = getMetadata(bufferedReader.readLine());
            String osVersion = getMetadata(bufferedReader.readLine());
            String brand = getMetadata(bufferedReader.readLine());
            String manufacturer = getMetadata(bufferedReader.readLine());
            String buildType = getMetadata(bufferedReader.readLine());
            String buildTags = getMetadata(bufferedReader.readLine());

            return new Header(buildNumber, deviceId, userId, systemVersion, osVersion,
                    brand, manufacturer, buildType, buildTags);
        } catch (IOException e) {
            return null;
        } finally {
            try {
                // Close failures are swallowed so they never replace the header or null already
                // being returned.
                closer.close();
            } catch (IOException e) {
                // There's nothing to do about it.
            }
        }
    }

    /**
     * Takes the text after the first colon and trims it: "User id: abc" gives "abc" and
     * "BuildNumber: 1:2" gives "1:2". With no colon, indexOf gives -1, so the start is 0 and the
     * whole trimmed line comes back.
     */
    private String getMetadata(String info) {
        if (info != null) {
            return info.substring(info.indexOf(":") + 1, info.length()).trim();
        }

        return "";
    }

    /**
     * Immutable holder of the nine metadata fields, any of which may be null.
     */
    static class Header {
        final String buildNumber;
        final String deviceUuid;
        final String userId;
        final String systemVersion;
        final String osVersion;
        final String brand;
        final String manufacturer;
        final String buildType;
        final String buildTags;

        Header(String buildNumber, String deviceUuid, String userId, String systemVersion, String osVersion,
               String brand, String manufacturer, String buildType, String buildTags) {
            this.buildNumber = buildNumber;
            this.deviceUuid = deviceUuid;
            this.userId = userId;
            this.systemVersion = systemVersion;
            this.osVersion = osVersion;
            this.brand = brand;
            this.manufacturer = manufacturer;
            this.buildType = buildType;
            this.buildTags = buildTags;
        }

        /**
         * Equal only to a Header of the exact same class whose nine fields are pairwise equal,
         * with two nulls counting as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o == null || getClass() != o.getClass()) {
                return false;
            }

            Header header = (Header) o;

            if (buildNumber != null ? !buildNumber.equals(header.buildNumber) : header.buildNumber != null) {
                return false;
            } else if (deviceUuid != null ? !deviceUuid.equals(header.deviceUuid) : header.deviceUuid != null) {
                return false;
            } else if (userId != null ? !userId.equals(header.userId) : header.userId != null) {
                return false;
            } else if (systemVersion != null ? !systemVersion.equals(header.systemVersion)
                    : header.systemVersion != null) {
                return false;
            } else if (osVersion != null ? !osVersion.equals(header.osVersion) : header.osVersion != null) {
                return false;
            } else if (brand != null ? !brand.equals(header.brand) : header.brand != null) {
                return false;
            } else if (manufacturer != null ? !manufacturer.equals(header.manufacturer)
                    : header.manufacturer != null) {
                return false;
            } else if (buildType != null ? !buildType.equals(header.buildType) : header.buildType != null) {
                return false;
            } else {
                return buildTags != null ? buildTags.equals(header.buildTags) : header.buildTags == null;
            }
        }

        /**
         * Folds the fields in the same order with the multiply-by-31 scheme, with a null field
         * adding 0, so equal headers share a hash; all-null fields hash to 0.
         */
        @Override
        public int hashCode() {
            int result = buildNumber != null ? buildNumber.hashCode() : 0;
            result = 31 * result + (deviceUuid != null ? deviceUuid.hashCode() : 0);
            result = 31 * result + (userId != null ? userId.hashCode() : 0);
            result = 31 * result + (systemVersion != null ? systemVersion.hashCode() : 0);
            result = 31 * result + (osVersion != null ? osVersion.hashCode() : 0);
            result = 31 * result + (brand != null ? brand.hashCode() : 0);
            result = 31 * result + (manufacturer != null ? manufacturer.hashCode() : 0);
            result = 31 * result + (buildType != null ? buildType.hashCode() : 0);
            result = 31 * result + (buildTags != null ? buildTags.hashCode() : 0);
            return result;
        }
    }
}
