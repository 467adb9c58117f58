// Stand-in for the Bukkit API: whoever types a command. Messages are printed without colour codes;
// an op has every permission, anyone else none.
package org.bukkit.command;

import java.io.PrintStream;

public class CommandSender {
	protected final PrintStream out;
	private boolean op;

	public CommandSender(PrintStream out, boolean op) {
		this.out = out;
		this.op = op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		out.println(message.replaceAll("\u00a7.", ""));
	}
}
