// Stand-in for the meeting service's generated message classes, which no registry here serves: plain records written as bytes.
package com.belrozo.videobox.ptapp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PTAppProtos {
    public static final class InvitationItem {
        private final long meetingNumber;
        private final String groupID;
        private final String groupName;
        private final int groupmembercount;
        private final String fromUserScreenName;

        public InvitationItem(long meetingNumber, String groupID, String groupName, int groupmembercount, String fromUserScreenName) {
            this.meetingNumber = meetingNumber;
            this.groupID = groupID;
            this.groupName = groupName;
            this.groupmembercount = groupmembercount;
            this.fromUserScreenName = fromUserScreenName;
        }

        /**
         * Reads the five fields back in a fixed order with DataInputStream, unlike a
         * protobuf-generated parseFrom, which decodes the protobuf wire format; only bytes written
         * by this stub's toByteArray read back.
         */
        public static InvitationItem parseFrom(byte[] bytes) throws IOException {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
            return new InvitationItem(in.readLong(), in.readUTF(), in.readUTF(), in.readInt(), in.readUTF());
        }

        /**
         * Writes the fields with DataOutputStream in the order parseFrom reads them, not in
         * protobuf wire format.
         */
        public byte[] toByteArray() {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (DataOutputStream out = new DataOutputStream(bytes)) {
                out.writeLong(meetingNumber);
                out.writeUTF(groupID);
                out.writeUTF(groupName);
                out.writeInt(groupmembercount);
                out.writeUTF(fromUserScreenName);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return bytes.toByteArray();
        }

        public long getMeetingNumber() {
            return meetingNumber;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getGroupmembercount() {
            return groupmembercount;
        }

        public String getFromUserScreenName() {
            return fromUserScreenName;
        }
    }

    public static final class CmmPBXFeatureOptionBit {
        private final long bit;

        public CmmPBXFeatureOptionBit(long bit) {
            this.bit = bit;
        }

        public long getBit() {
            return bit;
        }
    }
}
