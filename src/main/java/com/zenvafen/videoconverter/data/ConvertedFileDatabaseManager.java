/*
 * Keeps one shared greenDAO session over the "converted-file-db" database and wraps the
 * CONVERTED_FILE queries the app needs. init builds the instance, opening the writable database
 * and at once giving every unfinished record status 5; getInstance returns null until init has
 * run. New records pass through a name-collision loop before insertion, and lists come back newest
 * first by LastModified.
 */
package com.zenvafen.videoconverter.data;

import android.content.Context;

import com.zenvafen.videoconverter.data.models.ConvertedFile;
import com.zenvafen.videoconverter.data.models.ConvertedFileDao;
import com.zenvafen.videoconverter.data.models.DaoMaster;
import com.zenvafen.videoconverter.data.models.DaoSession;

import java.util.List;
import java.util.Random;

import org.greenrobot.greendao.database.Database;

public class ConvertedFileDatabaseManager {

    /**
     * Replaced on each init call; callers that kept an older instance keep using its session.
     */
    private static ConvertedFileDatabaseManager instance;
    private DaoSession daoSession;

    public static void init(Context context){
        instance = new ConvertedFileDatabaseManager(context);
    }

    public static ConvertedFileDatabaseManager getInstance(){
        return instance;
    }

    public ConvertedFileDatabaseManager(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "converted-file-db");

        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();

        // Runs on every construction, so records left unfinished by an earlier run get status 5
        // before any caller reads them.
        updateConvertedFilesStatus();
    }

    private void updateConvertedFilesStatus() {
        List<ConvertedFile> convertedFiles = daoSession.getConvertedFileDao().queryBuilder().orderDesc(ConvertedFileDao.Properties.LastModified).list();
        for(ConvertedFile convertedFile:convertedFiles){
            if(!convertedFile.isCompleted()){
                convertedFile.setStatus(5);
                updateConvertedFile(convertedFile);
            }
        }
    }

    private String generateFileName(){
        String alphaNumb = "abcdefghijklmnopqrstuvwxyz";
        char[] p = alphaNumb.toCharArray();

        StringBuilder tmp = new StringBuilder();
        Random r = new Random();
        for (int x = 0; x < 20; x++) {
            tmp.append(p[r.nextInt(p.length)]);
        }
        return tmp.toString();
    }

    public List<ConvertedFile> getAllConvertedFile(){
        return daoSession.getConvertedFileDao().queryBuilder().orderDesc(ConvertedFileDao.Properties.LastModified).list();
    }
    public ConvertedFile insertNewConvertedFile(String sourcePath, String outputPath, String extension){
        ConvertedFileDao dao = daoSession.getConvertedFileDao();
        // insert returns the new row id, which load uses to read the stored entity back with its
        // final output name.
        return dao.load(dao.insert(checkDuplicateName(new ConvertedFile(sourcePath, outputPath, extension))));
    }

    /**
     * Appends "(n)" until the name is free, removing the previous suffix each round: if "clip" is
     * taken it tries "clip(1)"; if that is taken too, "(1)" is stripped and "clip(2)" is tried.
     */
    private ConvertedFile checkDuplicateName(ConvertedFile convertedFile) {
        int index = 0;
        boolean duplicated = checkNameExist(convertedFile.getOutputName());
        String newName = convertedFile.getOutputName();
        while (duplicated){
            index++;
            newName = String.format("%s(%d)", newName.replace(String.format("(%d)", index - 1), ""), index);
            duplicated = checkNameExist(newName);
        }
        convertedFile.setOutputName(newName);

        return convertedFile;
    }

    public boolean checkNameExist(String name) {
        List<ConvertedFile> files = daoSession.getConvertedFileDao().queryBuilder().where(ConvertedFileDao.Properties.OutputName.eq(name)).build().list();
        // True when any row has this name.
        return !files.isEmpty();
    }

    /**
     * Writes every column of the row matched by the entity's id, so the entity must already have
     * one.
     */
    public void updateConvertedFile(ConvertedFile convertedFile){
        daoSession.getConvertedFileDao().update(convertedFile);
    }

    public void deleteConvertedFile(ConvertedFile convertedFile) {
        daoSession.getConvertedFileDao().delete(convertedFile);
    }
}
