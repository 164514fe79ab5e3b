/*
 * Runs the counter server as an external process for the life of this Spring bean. On
 * initialization a background thread runs RunDsoServer.sh through sh and then RunDsoServer.bat
 * from the classpath, logging each script's output line by line; a failure of either is logged and
 * the next step still runs. On destroy it sends a stop notice through Client, then destroys the
 * process and stops the thread.
 */
package com.evrovan.bizdev.platform.dso;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

public class StartBean implements InitializingBean, DisposableBean {
	private static final Logger log = Logger.getLogger(StartBean.class);

	private Thread thread = null;
	/**
	 * Holds the most recently started script process, and destroy acts on that one.
	 */
	private Process process = null;

	@Override
	public void afterPropertiesSet() throws Exception {
		thread = new Thread(new Runnable() {

			@Override
			public void run() {
				
					Runtime rt = Runtime.getRuntime();

					BufferedReader input = null;
					
					log.info("to start dso counter service...");
					
					String line = null;
					try {
						process = rt
								.exec(new String[] {
										"sh",
										StartBean.class.getResource(
												"/RunDsoServer.sh").getPath() });

						input = new BufferedReader(new InputStreamReader(process
								.getInputStream()));

						
						// Reading to end of stream keeps the .bat launch waiting until the .sh
						// output closes.
						while ((line = input.readLine()) != null) {
							log.info(line);
						}

					} catch (Throwable e) {
						e.printStackTrace();
						log.error("run RunDsoServer.sh error.");
					}
					
					
					try {
						
						process = rt.exec(StartBean.class.getResource(
								"/RunDsoServer.bat").getPath());

						input = new BufferedReader(new InputStreamReader(process
								.getInputStream()));

						
						while ((line = input.readLine()) != null) {
							log.info(line);
						}

					} catch (Throwable e) {
						e.printStackTrace();
						log.error("run RunDsoServer.bat error.");
					}
					
				
			}
		});

		thread.start();
	}

	@Override
	public void destroy() throws Exception {
		
		Client.getInstance().notifyServerStop();
		
		try{
			process.destroy();
		}catch(Throwable t){
			t.printStackTrace();
			
			// Retries destroy up to five more times, stopping at the first call that returns
			// normally.
			int i = 5;
			while(i > 0){
				i--;
				try{
					process.destroy();
					break;
				}catch(Throwable tr){
					tr.printStackTrace();
				}
			}
		}
		
		thread.stop();
	}
	
	@Override
	protected void finalize() throws Throwable {
		
		Client.getInstance().notifyServerStop();	
		
		process.destroy();
		thread.stop();
	}
}
