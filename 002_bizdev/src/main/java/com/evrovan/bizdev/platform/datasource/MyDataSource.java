/*
 * Routes each connection request to the target data source whose key MyDataSourceCutover reports
 * as current. Every connection is checked by running heartBeatDetectSql. When the check fails, the
 * current key is marked disabled as a write or read source, and a single background heartbeat task
 * starts; it probes disabled sources and marks them enabled again once they answer. After a
 * 3-second pause the cutover switches to another source and the request is retried. An optional
 * DsoCounterService counts the connections handed out per key. destroy, or finalization, stops the
 * heartbeat task.
 */
package com.evrovan.bizdev.platform.datasource;

import com.evrovan.bizdev.platform.config.log.FrameWorkLogHelper;
import com.evrovan.bizdev.platform.datasource.exception.NoAvaliableDataSourceException;
import com.evrovan.bizdev.platform.dso.DsoCounterService;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

public class MyDataSource extends AbstractRoutingDataSource implements DisposableBean{
	private static final Logger log = Logger.getLogger(MyDataSource.class);
	private MyDataSourceCutover myDataSourceCutover;
	private DataSourceRecoverHeartBeat detectHeartBeat;
	private ExecutorService executorService;
	private String heartBeatDetectSql;

	private DsoCounterService dcs;

	public DsoCounterService getDcs() {
		return dcs;
	}

	public void setDcs(DsoCounterService dcs) {
		this.dcs = dcs;
	}

	public MyDataSourceCutover getMyDataSourceCutover() {
		return myDataSourceCutover;
	}

	public void setMyDataSourceCutover(MyDataSourceCutover myDataSourceCutover) {
		this.myDataSourceCutover = myDataSourceCutover;
	}

	public String getHeartBeatDetectSql() {
		return heartBeatDetectSql;
	}

	public void setHeartBeatDetectSql(String heartBeatDetectSql) {
		this.heartBeatDetectSql = heartBeatDetectSql;
	}

	@Override
	protected Object determineCurrentLookupKey() {
		String dsk=myDataSourceCutover.getDataSource();
		if(FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE()){
			log.info("get data source key from threadlocal is:" + dsk);
		}
		return dsk;
	}
	
	@Override
	public Connection getConnection() throws SQLException {
		String dataSource=myDataSourceCutover.getDataSource();
		String it=ThreadLocalHolder.getCurrentInvokeTarget();
		
		if(null!=it){
			// Records the pair [data source key, invoke target] only when a current invoke target
			// is set.
			ThreadLocalHolder.pushUsedDataSourceKey(new String[]{dataSource,it});
		}
		
		if(null!=dcs && null!=dataSource){
			long c=0;
			try{
				// Counter failures are only logged and never block getting the connection. In that
				// case c stays 0 in the log line below.
				c=dcs.addValue(dataSource, 1L);
				if(c==Long.MAX_VALUE){
					log.error("capacity counter of " + dataSource + " is reach his MAX! you may reset it manual.");
				}
			}catch(Exception e){
				log.error(e.getMessage(),e);
				log.error("mod capacity of data source [" + dataSource + "] failed.");
			}
			if(FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE()){
				log.info("[" + dataSource + "] capacity is " + c);
			}
		}else{
			if(FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE()){
				log.info("dataSource=" + dataSource);
			}
		}

		return getAvaliableConnection(null, null);
	}
	
	private Connection getAvaliableConnection(String username,String password) throws SQLException{
		Connection con=null;
		
		// Captured before the attempt so the disable mark stores the DataSource object that
		// failed; the heartbeat later reads it from index 1 of the stored array.
		DataSource ds=determineTargetDataSource();
		try{
			// When both credentials are null the no-argument path is used, which is how
			// getConnection() calls in.
			if(username==null && password==null){
				con=super.getConnection();
			}else{
				con=super.getConnection(username,password);
			}
			checkConnection(con);
		}catch(Exception e){
			log.error(e.getMessage(), e);
			if(con!=null){
				try {
					con.close();
				} catch (SQLException e1) {
					e1.printStackTrace();
				}
			}
			String dsk=myDataSourceCutover.getDataSource();
			log.error("data source connect error.dataSource:" + dsk);
			// The write or read branch decides which pool the failed key goes to and which kind of
			// source replaces it.
			if(myDataSourceCutover.isWriteDataSource(dsk)){
				myDataSourceCutover.markWriteDisable(dsk, ds);
				executeHeartBeat();
				try{
					if(FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE()){
						log.info("try to select another write data source.");
					}
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					myDataSourceCutover.swithToWrite();
				}catch(NoAvaliableDataSourceException ne){
					log.error("no avaliable write data source.");
					log.error(ne.getMessage(),ne);
					// The checked NoAvaliableDataSourceException is wrapped so callers only ever
					// see SQLException.
					throw new SQLException(ne.getMessage(), ne);
				}
				// Retries by recursion with whatever key the cutover now reports, after the pause.
				return getAvaliableConnection(username,password);
			}else{
				myDataSourceCutover.markReadDisable(dsk, ds);
				executeHeartBeat();
				try{
					if(FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE()){
						log.info("try to select another read data source.");
					}
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					myDataSourceCutover.swithToRead();
				}catch(NoAvaliableDataSourceException ne){
					log.error(ne.getMessage(), ne);
					log.error("no avaliable read data source.");
					throw new SQLException(ne.getMessage(), ne);
				}
				return getAvaliableConnection(username,password);
			}
		}
		if(FrameWorkLogHelper.IS_DYNAMIC_DATA_SOURCE_LOG_ENABLE()){
			// Metadata is read only when logging is on, so the URL lookup costs nothing otherwise.
			log.info("get db connect:[" + con.getMetaData().getURL() + "] from mydatasource.");
		}
		return con;
	}
	
	
	
	private void checkConnection(Connection con) throws SQLException{
		PreparedStatement stmt=null;
		try{
			// Any result counts as healthy; only a thrown exception marks the connection as
			// failed.
			stmt=con.prepareStatement(heartBeatDetectSql);
			stmt.executeQuery();
		}catch(SQLException e){
			throw e;
		}finally{
			if(stmt!=null){
				stmt.close();
			}
		}
	}

	@Override
	public Connection getConnection(String username, String password)
			throws SQLException {
		return getAvaliableConnection(username,password);
	}
	
	/**
	 * Synchronized so that concurrent failures create at most one heartbeat task. The task is
	 * re-submitted only when it is not currently running. The single-thread pool keeps probing one
	 * round at a time.
	 */
	private synchronized void executeHeartBeat(){
		if(detectHeartBeat==null){
			detectHeartBeat=new DataSourceRecoverHeartBeat(this);
			if(executorService==null){
				executorService=Executors.newFixedThreadPool(1);
			}
			executorService.execute(detectHeartBeat);
		}else if(!detectHeartBeat.isRuning()){
			if(executorService==null){
				executorService=Executors.newFixedThreadPool(1);
			}
			executorService.execute(detectHeartBeat);
		}
	}
	
	private synchronized void shutdownHeartBean(){
		if(detectHeartBeat!=null){
			detectHeartBeat.close();
		}
		if(executorService!=null){
			executorService.shutdown();
		}
	}
	
	private static class DataSourceRecoverHeartBeat implements Runnable{
		private MyDataSource myDataSource;
		private boolean runing;
		private boolean close=false;
		public boolean isRuning() {
			return runing;
		}
		public void close(){
			close=true;
		}
		public DataSourceRecoverHeartBeat(
				MyDataSource myDataSource) {
			this.myDataSource = myDataSource;
		}
		@Override
		public void run() {
			// Keeps looping while either disabled pool has entries and close has not been set.
			// close is checked only at the start of each round.
			runing=true;
			MyDataSourceCutover myDataSourceCutover=myDataSource.getMyDataSourceCutover();
			Map<String,Object[]>ddsr=myDataSourceCutover.getDisabledReadPool();
			Map<String,Object[]>ddsw=myDataSourceCutover.getDisabledWritePool();
			while((null!=ddsr&&!ddsr.isEmpty()) || (null!=ddsw&&!ddsw.isEmpty())){
				if(close){
					break;
				}
				Set<String>dataSourceKeys=ddsr.keySet();
				for(String dsKey:dataSourceKeys){
					Connection con=null;
					try{
						DataSource ds=(DataSource)ddsr.get(dsKey)[1];
						con=ds.getConnection();
						myDataSource.checkConnection(con);
						// Once a probe query succeeds, the key is handed back to the cutover as
						// usable.
						myDataSourceCutover.markReadEnable(dsKey);
						log.info("read data source [" + dsKey + "] is recover.");
					}catch(Exception e){
						log.error(e.getMessage(), e);
						log.info("read data source [" + dsKey + "] still not avaliable.");
					}finally{
						try {
							if(con!=null){
								con.close();
							}
						} catch (SQLException e) {
							e.printStackTrace();
						}
					}
				}
				dataSourceKeys=ddsw.keySet();
				for(String dsKey:dataSourceKeys){
					Connection con=null;
					try{
						DataSource ds=(DataSource)ddsw.get(dsKey)[1];
						con=ds.getConnection();
						myDataSource.checkConnection(con);
						myDataSourceCutover.markWriteEnable(dsKey);
						log.info("write data source [" + dsKey + "] is recover.");
					}catch(Exception e){
						log.error(e.getMessage(), e);
						log.info("write data source [" + dsKey + "] still not avaliable.");
					}finally{
						try {
							if(con!=null){
								con.close();
							}
						} catch (SQLException e) {
							e.printStackTrace();
						}
					}
				}
				try {
					// Waits 1.5 s between probe rounds so unavailable servers are not hit
					// continuously.
					Thread.sleep(1500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			runing=false;
		}
	}

	/**
	 * Spring calls this on container shutdown to stop the heartbeat loop and the executor.
	 */
	public void destroy() throws Exception {
		shutdownHeartBean();
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		shutdownHeartBean();
	}
}
