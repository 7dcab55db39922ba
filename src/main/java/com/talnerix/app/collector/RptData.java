/*
 * Mutable bean of two Strings and an int, each read and written only through its getter and
 * setter; fr starts at 0 and the Strings start as null.
 */
package com.talnerix.app.collector;

public class RptData {
	private String colf;
	private String aplf;
	private int fr;

	public int getFr() {
		return fr;
	}

	public void setFr(int fr) {
		this.fr = fr;
	}

	public String getAplf() {
		return aplf;
	}

	public void setAplf(String aplf) {
		this.aplf = aplf;
	}

	public String getColf() {
		return colf;
	}

	public void setColf(String colf) {
		this.colf = colf;
	}

}
