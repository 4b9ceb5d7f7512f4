package pdf.converter.imagetopdf.jpgtopdf.di;

import android.content.Context;

import app.pdf.dao.PdfFileDao;
import app.pdf.dao.PdfFileDaoImpl;
import dao.PdfFileDetailDao;
import dao.PdfFileQueryDao;
import app.pdf.dao.SettingsConverter;

import schema.SchemaCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import check.ContextUtils;

import room.DatabaseConfig;
import room.OpenHelperCallback;
import room.TableTracker;

import sqlite.SqliteOpenHelper;
import sqlite.SqliteOpenHelperConfig;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile PdfFileDaoImpl imageLocalDao;

    public volatile PdfFileDetailDao pdfFileDetailDao;

    public volatile PdfFileQueryDao pdfFileDao;

    public volatile SettingsConverter pdfSettingDao;

    @Override
    public final TableTracker createTableTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new TableTracker(this, hashMap, hashMap2, ("PDFFile"), ("PDFFileDetail"), ("ImageLocal"), ("PDFSetting"));
    }

    @Override
    public final SqliteOpenHelper createOpenHelper(DatabaseConfig config) {
        OpenHelperCallback callback = new OpenHelperCallback(config, new SchemaCallback(this, 1, 1), "e4fb0c428395747e70fe21096f199689", "cd4ac7109345755b5090cdcf889cf831");
        Context context = config.context;
        ContextUtils.requireNotNull(context, "context");
        SqliteOpenHelperConfig openHelperConfig = new SqliteOpenHelperConfig(context, config.name, callback, false);
        return config.factory.create(openHelperConfig);
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set getAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(PdfFileDao.class, Collections.emptyList());
        hashMap.put(PdfFileDetailDao.class, Collections.emptyList());
        hashMap.put(PdfFileQueryDao.class, Collections.emptyList());
        hashMap.put(SettingsConverter.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final PdfFileQueryDao pdfFileDao() {
        if (pdfFileDao != null) {
            return pdfFileDao;
        }
        synchronized (this) {
            if (pdfFileDao == null) {
                pdfFileDao = new PdfFileQueryDao(this);
            }
            return pdfFileDao;
        }
    }

    @Override
    public final PdfFileDetailDao pdfFileDetailDao() {
        if (pdfFileDetailDao != null) {
            return pdfFileDetailDao;
        }
        synchronized (this) {
            if (pdfFileDetailDao == null) {
                pdfFileDetailDao = new PdfFileDetailDao(this);
            }
            return pdfFileDetailDao;
        }
    }

    @Override
    public final PdfFileDao imageLocalDao() {
        if (imageLocalDao != null) {
            return imageLocalDao;
        }
        synchronized (this) {
            if (imageLocalDao == null) {
                imageLocalDao = new PdfFileDaoImpl(this);
            }
            return imageLocalDao;
        }
    }

    @Override
    public final SettingsConverter pdfSettingDao() {
        if (pdfSettingDao != null) {
            return pdfSettingDao;
        }
        synchronized (this) {
            if (pdfSettingDao == null) {
                pdfSettingDao = new SettingsConverter(this);
            }
            return pdfSettingDao;
        }
    }
}
