/*
 * Stores one conversation row per friend in its own SQLite database file, opened through greenDAO
 * when the singleton is first built. Callers add and change rows with insert and update, or with
 * keep, which looks up the friend's row and picks between the two. Rows are read back by friend or
 * as a whole list. Every method uses the one session and DAO created in the constructor.
 */
package com.briralix.date.message;

import android.content.Context;

import com.datemenow.chat.greendao.gen.ConversationsDao;
import com.datemenow.chat.greendao.gen.DaoMaster;
import com.datemenow.chat.greendao.gen.DaoSession;
import com.briralix.date.utils.DatabaseUpgradeHelper;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class ConversationManager {

    private static ConversationManager instance;

    private DatabaseUpgradeHelper databaseHelper;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private ConversationsDao conversationsDao;


    /**
     * Opens the database writable right away, so construction does disk work and runs any upgrade
     * step of the helper; the DAO comes from a single session kept for the object's life.
     */
    public ConversationManager(Context context) {
        databaseHelper = new DatabaseUpgradeHelper(context, "conversations.db", null);
        daoMaster = new DaoMaster(databaseHelper.getWritableDatabase());
        daoSession = daoMaster.newSession();
        conversationsDao = daoSession.getConversationsDao();
    }


    /**
     * Only the context passed on the first call is used; later calls return the existing instance
     * whatever context they pass.
     */
    public static ConversationManager getInstance(Context context){
        if (instance == null){
            synchronized (ConversationManager.class){
                if (instance == null){
                    instance = new ConversationManager(context);
                }
            }
        }
        return instance;
    }

    public void deleteByFriendId(Long friendId){
        QueryBuilder<Conversation> conversationQueryBuilder = conversationsDao.queryBuilder();
        DeleteQuery<Conversation> deleteQuery = conversationQueryBuilder
                .where(ConversationsDao.Properties.Friendid.eq(friendId))
                .buildDelete();
        // Rows are removed in SQL only; entities already loaded stay in the session's identity
        // scope, so cached objects for that friend are not cleared.
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    public long insert(Conversation conversations){
       // Returns the row id greenDAO assigns to the new row.
       return conversationsDao.insert(conversations);
    }

    public List<Conversation> queryAll(){
        return conversationsDao.queryBuilder().list();
    }

    public void update(Conversation conversation){
        // A friendId of 0 skips the write, and so does an id with no stored row; for example, keep
        // with friendId 0 on an existing row changes nothing on disk.
        if (conversation.getFriendId()!=0){
            Query<Conversation> build = conversationsDao.queryBuilder().where(ConversationsDao.Properties.Id.eq(conversation.getId())).build();
            Conversation unique = build.unique();
            if (unique!=null){
                conversationsDao.update(conversation);
            }
        }
    }

    /**
     * Keeps the newest message of a friend as their conversation, read: the row is inserted on the
     * first message and updated after it.
     */
    public void keep(long friendId, String friendName, String friendPhoto, String content, long sendTime){
        List<Conversation> conversations = queryByFriendId(friendId);
        // When several rows share a friendId, only the first match is reused and the others are
        // left as they are.
        Conversation conversation = conversations.isEmpty() ? new Conversation() : conversations.get(0);
        conversation.setFriendId(friendId);
        conversation.setFriendName(friendName);
        conversation.setFriendPhoto(friendPhoto);
        conversation.setContent(content);
        conversation.setSendTime(String.valueOf(sendTime));
        // Resetting the unread count to 0 on every call is what marks the conversation read.
        conversation.setUnReadNum(0);
        if (conversations.isEmpty()) {
            insert(conversation);
        } else {
            update(conversation);
        }
    }

    public List<Conversation> queryByFriendId(Long friendId){
        return conversationsDao.queryBuilder().where(ConversationsDao.Properties.Friendid.eq(friendId)).list();
    }
}
