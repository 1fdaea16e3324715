package tuba.tools.shell;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Installs busybox and keeps one long-lived shell (root or plain) that runs its commands.
 */
public class RootHelper {

	public static final String BUSYBOX = "busybox";

	private static final String END_MARK = "--end-of-output--";

	private static RootHelper instance;

	private Process process;

	private Writer input;

	private BufferedReader output;

	private String busybox = BUSYBOX;

	public static synchronized RootHelper getInstance() {
		if (instance == null)
			instance = new RootHelper();
		return instance;
	}

	/**
	 * Copies the busybox asset into the app's files folder, once, and makes it executable.
	 */
	public static void installBusybox(Context context) throws IOException {
		File target = new File(context.getFilesDir(), BUSYBOX);
		if (target.exists() && target.canExecute())
			return;
		context.getFilesDir().mkdirs();
		InputStream in = context.getAssets().open(BUSYBOX);
		try {
			OutputStream out = new FileOutputStream(target);
			try {
				byte[] buffer = new byte[8192];
				int read;
				while ((read = in.read(buffer)) != -1)
					out.write(buffer, 0, read);
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
		if (!target.setExecutable(true, false))
			throw new IOException("can't make " + target + " executable");
	}

	/**
	 * Starts a new shell, su when root is asked for, else sh, in place of the running one.
	 */
	public synchronized void startTerminal(Context context, boolean root) throws IOException {
		stopTerminal();
		File installed = new File(context.getFilesDir(), BUSYBOX);
		busybox = installed.canExecute() ? installed.getAbsolutePath() : BUSYBOX;
		Process started = new ProcessBuilder(root ? "su" : "sh").redirectErrorStream(true).start();
		input = new OutputStreamWriter(started.getOutputStream());
		output = new BufferedReader(new InputStreamReader(started.getInputStream()));
		process = started;
		try {
			// the shell must answer before it counts as started
			run("true");
		} catch (IOException e) {
			stopTerminal();
			throw new IOException((root ? "su" : "sh") + " did not start: " + e.getMessage());
		}
	}

	public synchronized boolean hasTerminal() {
		return process != null;
	}

	/**
	 * Runs a busybox applet with its arguments in the terminal and gives its output lines.
	 */
	public synchronized List<String> busybox(String... args) throws IOException {
		StringBuilder command = new StringBuilder(quote(busybox));
		for (String arg : args)
			command.append(' ').append(quote(arg));
		return run(command.toString());
	}

	private List<String> run(String command) throws IOException {
		if (process == null)
			throw new IOException("no terminal");
		input.write(command + " 2>/dev/null; echo " + END_MARK + "\n");
		input.flush();
		List<String> lines = new ArrayList<String>();
		String line;
		while ((line = output.readLine()) != null) {
			if (line.equals(END_MARK))
				return lines;
			lines.add(line);
		}
		stopTerminal();
		throw new IOException("the shell has exited");
	}

	private void stopTerminal() {
		if (process != null)
			process.destroy();
		process = null;
	}

	private static String quote(String arg) {
		return "'" + arg.replace("'", "'\\''") + "'";
	}
}
