/*
 * Stores chat message records in a separate SQLite file through greenDAO, behind a lazily built
 * singleton that shares one session and DAO. Records are grouped by chatId. Callers insert single
 * messages, read or delete a whole chat by that id, and update or delete one record by its primary
 * key.
 */
package com.briralix.date.message;

import android.content.Context;

import com.datemenow.chat.greendao.gen.DaoMaster;
import com.datemenow.chat.greendao.gen.DaoSession;
import com.datemenow.chat.greendao.gen.RecordNewDao;
import com.briralix.date.utils.DatabaseUpgradeHelper;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class RecordManager {

    private static RecordManager instance;

    private DatabaseUpgradeHelper databaseHelper;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private RecordNewDao recordNewDao;


    /**
     * Opens the database writable at construction, so the first getInstance call does the disk
     * work.
     */
    public RecordManager(Context context) {
        databaseHelper = new DatabaseUpgradeHelper(context, "recordnew.db", null);
        daoMaster = new DaoMaster(databaseHelper.getWritableDatabase());
        daoSession = daoMaster.newSession();
        recordNewDao = daoSession.getRecordNewDao();
    }


    /**
     * The first caller's context builds the instance; contexts passed later are ignored.
     */
    public static RecordManager getInstance(Context context){
        if (instance == null){
            synchronized (RecordManager.class){
                if (instance == null){
                    instance = new RecordManager(context);
                }
            }
        }
        return instance;
    }

    public void deleteById(Long id){
        QueryBuilder<ChatListEntity> recordQueryBuilder = recordNewDao.queryBuilder();
        DeleteQuery<ChatListEntity> deleteQuery = recordQueryBuilder
                .where(RecordNewDao.Properties.Id.eq(id))
                .buildDelete();
        // Deletes in SQL without detaching, so entities cached in the session for this id are not
        // evicted.
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    public void deleteByChatId(Long chatId){
        QueryBuilder<ChatListEntity> recordQueryBuilder = recordNewDao.queryBuilder();
        DeleteQuery<ChatListEntity> deleteQuery = recordQueryBuilder
                .where(RecordNewDao.Properties.ChatId.eq(chatId))
                .buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    public long insert(ChatListEntity record){
        return recordNewDao.insert(record);
    }

    public List<ChatListEntity> queryByChatId(Long chatId){
        // Returns every record of the chat, or an empty list when there are none.
        return recordNewDao.queryBuilder().where(RecordNewDao.Properties.ChatId.eq(chatId)).list();
    }

    public ChatListEntity queryOneByChatId(Long chatId){
        // greenDAO's unique returns null when no record matches and throws when more than one
        // does, so this suits chats holding at most one record.
        return recordNewDao.queryBuilder().where(RecordNewDao.Properties.ChatId.eq(chatId)).unique();
    }

    public void update(ChatListEntity record){
        // The lookup by primary key guards the write: a record whose id has no stored row is
        // ignored rather than updated.
        Query<ChatListEntity> build = recordNewDao.queryBuilder().where(RecordNewDao.Properties.Id.eq(record.getId())).build();
        ChatListEntity unique = build.unique();
        if (unique!=null){
            recordNewDao.update(record);
        }
    }

}
