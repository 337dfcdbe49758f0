package stubs;

import com.mirivo.biometric.TouchChip;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

/**
 * Stand-in for a TouchChip fingerprint module (none is at hand here), answering the commands that
 * com.mirivo.biometric.TouchChip sends through transmit: enrol (0xA1: the identity in the next free
 * slot, answered as the slot number), delete (0xA2), check (0xA3: the identity enrolled from the
 * finger on the sensor, "slot identity"), list (0xA4: slots "1,2") and wipe (0xA8). Answers are a
 * decimal status, a space and the payload; a finger that matches no slot gives status 3
 * (identify error), an empty module on list status 5 (no data), another command status 1.
 */
public class FingerprintModule extends TouchChip {
    private final Map<Integer, String> slots = new TreeMap<>();
    private final Map<String, Integer> fingers = new TreeMap<>();
    private String finger;

    /** Puts a finger on the sensor; enrolling takes the finger that is on it. */
    public synchronized void touch(String finger) {
        this.finger = finger;
    }

    @Override
    protected synchronized byte[] transmit(byte[] b) {
        switch (b[0] & 0xFF) {
            case 0xA1: {
                int slot = 1;
                while (slots.containsKey(slot)) {
                    slot++;
                }
                slots.put(slot, new String(b, 2, b[1] & 0xFF, StandardCharsets.UTF_8));
                fingers.put(finger, slot);
                return answer(0, String.valueOf(slot));
            }
            case 0xA2:
                slots.remove(b[1] & 0xFF);
                fingers.values().remove(b[1] & 0xFF);
                return answer(0, "");
            case 0xA3: {
                Integer slot = fingers.get(finger);
                return slot == null ? answer(3, "") : answer(0, slot + " " + slots.get(slot));
            }
            case 0xA4: {
                StringJoiner list = new StringJoiner(",");
                slots.keySet().forEach(slot -> list.add(String.valueOf(slot)));
                return slots.isEmpty() ? answer(5, "") : answer(0, list.toString());
            }
            case 0xA8:
                slots.clear();
                fingers.clear();
                return answer(0, "");
            default:
                return answer(1, "");
        }
    }

    private static byte[] answer(int status, String payload) {
        return (status + " " + payload).getBytes(StandardCharsets.UTF_8);
    }
}
