/*
 * Persists three single-number settings (sound flag, score, coin total), each in its own named
 * record store holding one 8-byte long in record 1. Every getter and setter opens the store, reads
 * or rewrites record 1, then closes it, all through the one static rs handle. A read of an empty
 * store first adds the default as a record, so a setter only succeeds after the matching getter
 * has created record 1. The last value read is kept in the shared static score field.
 */
package in.spice.flappybird2048.store;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class RMSData {

    /**
     * Shared handle for whichever store was opened last; every method below works on it.
     */
    private static RecordStore rs = null;
    public static final String Sound_REC_STORE = "Flappy2048" + "SOUND_STORE";
    public static final String Score_REC_STORE = "Flappy2048" + "SCORE_STORE";
    public static final String TOTALCOINS = "Flappy2048" + "COINS_STORE";
    private static long score=0L;
    

    public static void openRecStore(String RecordStoreName) {
        try {
            // Passing true creates the store if it does not exist yet.
            rs = RecordStore.openRecordStore(RecordStoreName, true);
        } catch (Exception e) {
        }
    }

    public static void closeRecStore() {
        try {
            rs.closeRecordStore();
        } catch (Exception e) {
        }
    }

    /**
     * Writes value as an 8-byte big-endian long and appends it to the open store; in a new empty
     * store this becomes record 1, which the read methods then fetch.
     */
    public static void addRecStore(long value) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            dos.writeLong(value);
            dos.flush();
        } catch (IOException e) {
        }
        byte[] rec = baos.toByteArray();
        try {
            int id = rs.addRecord(rec, 0, rec.length);
            System.out.println("id hai: " + id);
        } catch (RecordStoreException e) {
            System.out.println("addrecord catch");
        }
    }
    
    
    /**
     * Score defaults to 0 on first read via readRecRecords1.
     */
    public static long getScore(){
            return readRecRecords1(RMSData.Score_REC_STORE, 1);
    }  
    
    public static void setScore(long score){
        updateRecRecords(RMSData.Score_REC_STORE, 1, score);
    }

    
    public static long getClassicGameTotalCoins(){
        return readRecRecords(TOTALCOINS, 1, 0);
    }  
    
    public static void setClassicGameTotalCoins(long totalCoins){
        updateRecRecords(RMSData.TOTALCOINS, 1, totalCoins);
    }

    /**
     * Stored as 1 or 0; the default 0 means sound is off until setSoundEnabled(true) runs.
     */
    public static boolean isSoundEnabled(){
        if(readRecRecords(RMSData.Sound_REC_STORE, 1, 0)==1){
            return true;
        }else{
            return false;
        }
    }


    public static void setSoundEnabled(boolean isEnabled){
        if(isEnabled){
            updateRecRecords(RMSData.Sound_REC_STORE, 1, 1);
        } else{
            updateRecRecords(RMSData.Sound_REC_STORE, 1, 0);
        }
    }

/**
 * If the store has records, decodes record recordID; if it is empty, appends defaultValue and
 * reads it back. When an exception is caught, the returned value is whatever score held from the
 * previous read.
 */
public static long readRecRecords(String RecordStoreName, int recordID, int defaultValue) {
        openRecStore(RecordStoreName);
        try {
            if (rs.getNumRecords() != 0) {
                if (rs.getRecord(recordID) != null) {
                    score = byteArraytoInt(rs.getRecord(recordID));
                } 
                
            } else {
                    // Seeds the empty store so that record 1 exists for later updates.
                    addRecStore(defaultValue);
                    score = byteArraytoInt(rs.getRecord(recordID));
                    System.out.println(" added");
            }
        } catch (Exception e) {
            System.out.println(" readRecRecords catch");
         
        }
        // Closed on every path, including after a caught exception.
        closeRecStore();
        return score;
    }
   
 public static long readRecRecords1(String RecordStoreName, int recordID) {
        openRecStore(RecordStoreName);
        try {
            if (rs.getNumRecords() != 0) {
                if (rs.getRecord(recordID) != null) {
                    score = byteArraytoInt(rs.getRecord(recordID));
                } 
                
            } else {
                    addRecStore(0L);
                    score = byteArraytoInt(rs.getRecord(recordID));
                    System.out.println(" added");
            }
        } catch (Exception e) {
            System.out.println(" readRecRecords catch");
         
        }
        closeRecStore();
        return score;
    }

    /**
     * setRecord needs recordId to exist already; on an empty store it throws, the exception is
     * printed and nothing is saved.
     */
    public static void updateRecRecords(String RecordStoreName, int recordId, long score) {
        openRecStore(RecordStoreName);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            
            dos.writeLong(score);
            dos.flush();
        } catch (IOException e) {
        }
        byte[] rec = baos.toByteArray();
        try {
                rs.setRecord(recordId, rec, 0, rec.length);
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
        closeRecStore();
    }
   

    /**
     * Folds bytes big-endian into an int; for example the eight bytes written for 5 (seven zeros
     * then 05) give 5. The & 0xff stops negative bytes from sign-extending.
     */
    public static int byteArraytoInt(byte[] by) {
        int value = 0;
        for (int i = 0; i < by.length; i++) {
            value = (value << 8) + (by[i] & 0xff);
        }
        return value;
    }
    
    /**
     * Uses rs as currently opened and does not open or close it, so the caller must call
     * openRecStore first.
     */
    public static void deleteRecRecords()
    {
        RecordEnumeration re = null;
        try
        {
            // keepUpdated true keeps the enumeration in step with the deletions made in the loop.
            re  = rs.enumerateRecords(null,null, true);
        }
        catch(RecordStoreNotOpenException ex)
        {
            ex.printStackTrace();
        }
        int rid = 0;
        try
        {
            while(re.hasNextElement())
            {
                rid = re.nextRecordId();
                try
                {
                    rs.deleteRecord(rid);
                }
                catch(RecordStoreNotOpenException ex)
                {
                    ex.printStackTrace();
                }
                catch (InvalidRecordIDException ex)
                {
                    ex.printStackTrace();
                }
                catch (RecordStoreException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        catch(InvalidRecordIDException ex)
        {
            ex.printStackTrace();
        }
    }
}
